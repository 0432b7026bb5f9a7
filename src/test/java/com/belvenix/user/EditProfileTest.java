package com.belvenix.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.R;
import com.belvenix.user.activity.ModifyUserInfoActivity;
import com.belvenix.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.State;

@RunWith(AppTestRunner.class)
public class EditProfileTest extends Accounts {
    @Test
    public void croppedAvatarIsUploadedAndEditedProfileIsSavedAndShownAgain() throws Exception {
        State.Account u = loggedIn();
        ModifyUserInfoActivity edit = start(ModifyUserInfoActivity.class, null);
        TextView nickname = edit.findViewById(R.id.et_nickname);
        waitUntil(() -> u.mobile.contentEquals(nickname.getText()));
        edit.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        waitUntil(() -> !AppPrefs.getUserHead(edit).isEmpty());
        nickname.setText("小明");
        type(edit, R.id.et_realname, "王小明");
        edit.findViewById(R.id.buttonright).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("小明", u.info.get("nickName"));
        assertEquals(ModifyUserInfoActivity.EDIT_SUCCESS, shadowOf(edit).getResultCode());

        ModifyUserInfoActivity again = start(ModifyUserInfoActivity.class, null);
        waitUntil(() -> "王小明".contentEquals(((TextView) again.findViewById(R.id.et_realname)).getText()));
    }
}
