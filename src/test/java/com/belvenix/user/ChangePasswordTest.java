package com.belvenix.user;

import static org.junit.Assert.assertTrue;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.R;
import com.belvenix.user.activity.LoginActivity;
import com.belvenix.user.activity.ModifyPwdActivity;
import com.belvenix.user.activity.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.State;

@RunWith(AppTestRunner.class)
public class ChangePasswordTest extends Accounts {
    @Test
    public void changedPasswordLogsIn() throws Exception {
        State.Account u = loggedIn();
        ModifyPwdActivity change = start(ModifyPwdActivity.class, null);
        type(change, R.id.editTextOldPWD, "secret1");
        type(change, R.id.editTextNewPWD, "secret9");
        type(change, R.id.editTextConfirmPWD, "secret9");
        change.findViewById(R.id.buttonright).performClick();
        waitUntil(change::isFinishing);

        UserManager.getInstance().loginOut();
        LoginActivity login = login(u.mobile, "secret9");
        waitUntil(login::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
    }
}
