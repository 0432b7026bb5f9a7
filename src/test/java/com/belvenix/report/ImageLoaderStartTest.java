package com.belvenix.report;

import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The app's start (the manifest's Application) initialises Universal-Image-Loader for the report screens. */
@RunWith(com.belvenix.AppTestRunner.class)
public class ImageLoaderStartTest {
    @Test
    public void appStartInitialisesTheImageLoader() {
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
