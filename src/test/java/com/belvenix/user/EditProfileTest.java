package com.belvenix.user;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.R;
import com.belvenix.user.activity.ModifyUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.State;

@RunWith(AppTestRunner.class)
public class EditProfileTest extends Accounts {
    @Test
    public void editedProfileIsSavedAndShownAgain() throws Exception {
        State.Account u = loggedIn();
        ModifyUserInfoActivity edit = start(ModifyUserInfoActivity.class, null);
        TextView nickname = edit.findViewById(R.id.et_nickname);
        waitUntil(() -> u.mobile.contentEquals(nickname.getText()));
        nickname.setText("小明");
        type(edit, R.id.et_realname, "王小明");
        edit.findViewById(R.id.buttonright).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("小明", u.info.get("nickName"));
        assertEquals(ModifyUserInfoActivity.EDIT_SUCCESS, org.robolectric.Shadows.shadowOf(edit).getResultCode());

        ModifyUserInfoActivity again = start(ModifyUserInfoActivity.class, null);
        waitUntil(() -> "王小明".contentEquals(((TextView) again.findViewById(R.id.et_realname)).getText()));
    }
}
