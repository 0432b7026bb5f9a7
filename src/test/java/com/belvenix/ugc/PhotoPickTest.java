package com.belvenix.ugc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvenix.AppTestRunner;
import com.belvenix.myfragment.PhotoPickFragment;
import com.belvenix.shakeshake.GalleryActivity;
import com.belvenix.shakeshake.MicroCommunityDetailActivity_V1;
import com.belvenix.shakeshake.MyContentActivity;
import com.belvenix.shakeshake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.Answer;
import stubserver.State;

/** My content opens a thread; the photo picker of the publish forms. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PhotoPickTest {
    @Test
    public void myContentOpensMyThread() throws Exception {
        State.list("myContent").add(Answer.of("tid", "9901", "fid", "3", "title", "我的帖子", "uid", "7301"));
        Ugc.login(RuntimeEnvironment.getApplication(), 7301);
        MyContentActivity activity = Robolectric.buildActivity(MyContentActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_ugc);
        Ugc.await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MicroCommunityDetailActivity_V1.class.getName(), open.getComponent().getClassName());
        assertEquals("9901", open.getStringExtra("tid"));
    }

    @Test
    public void photoStripRemovesAndAddsPhotos() throws Exception {
        List<String> paths = new ArrayList<>(List.of(CommentTest.photo(), CommentTest.photo()));
        FragmentActivity activity = Ugc.host(new PhotoPickFragment(paths));
        ViewGroup strip = activity.findViewById(R.id.photo_pick_container);
        strip.getChildAt(0).findViewById(R.id.buttonDel).performClick();
        assertEquals(1, paths.size());
        activity.findViewById(R.id.photo_pick_add).performClick();
        assertEquals(GalleryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
