package com.belvenix.ugc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvenix.AppTestRunner;
import com.belvenix.report.ui.component.imagechooser.ImgFileListActivity;
import com.belvenix.shakeshake.CommentActivity;
import com.belvenix.shakeshake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class CommentTest {
    @Test
    public void sendsACommentWithAPhoto() throws Exception {
        Ugc.login(RuntimeEnvironment.getApplication(), 7201);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra("tid", "501")).setup().get();
        activity.findViewById(R.id.imageViewAddPic).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgFileListActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("files", new ArrayList<>(List.of(photo()))));
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.ll_picture)).getChildCount());

        ((EditText) activity.findViewById(R.id.editTextContent)).setText("现场照片补充");
        activity.findViewById(R.id.buttonSend).performClick();
        Ugc.await(activity::isFinishing);

        Map<String, Object> comment = State.list("comments").get(State.list("comments").size() - 1);
        assertEquals("现场照片补充", comment.get("content"));
        assertEquals(1, ((List<?>) comment.get("image")).size());
    }

    static String photo() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }
}
