/*
 * Describes one image by id, thumbnail path and full path, with a selection flag that starts
 * false.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /**
     * A fixed version id keeps Java serialization compatible as long as the fields stay the same.
     */
    private static final long serialVersionUID = 1L;
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
    public boolean isSelected = false;
}
