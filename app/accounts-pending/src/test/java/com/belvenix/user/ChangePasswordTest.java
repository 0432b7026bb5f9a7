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
public class ChangePasswordTest {
    @Test
    public void changedPasswordLogsIn() throws Exception {
        State.Account u = Accounts.loggedIn();
        ModifyPwdActivity change = Accounts.start(ModifyPwdActivity.class, null);
        Accounts.type(change, R.id.editTextOldPWD, "secret1");
        Accounts.type(change, R.id.editTextNewPWD, "secret9");
        Accounts.type(change, R.id.editTextConfirmPWD, "secret9");
        change.findViewById(R.id.buttonright).performClick();
        Accounts.waitUntil(change::isFinishing);

        UserManager.getInstance().loginOut();
        LoginActivity login = Accounts.login(u.mobile, "secret9");
        Accounts.waitUntil(login::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
    }
}
