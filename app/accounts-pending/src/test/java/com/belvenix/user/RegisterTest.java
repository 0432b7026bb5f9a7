package com.belvenix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.R;
import com.belvenix.user.activity.LoginActivity;
import com.belvenix.user.activity.SettingNewPwdActivity;
import com.belvenix.user.activity.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.AccountApi;
import stubserver.State;

@RunWith(AppTestRunner.class)
public class RegisterTest {
    @Test
    public void newNumberLogsInBySmsCodeThenSetsAPassword() throws Exception {
        String mobile = Accounts.newNumber();
        LoginActivity login = Accounts.start(LoginActivity.class, null);
        Accounts.type(login, R.id.et_mobile, mobile);
        login.findViewById(R.id.btn_get_sms_code).performClick();
        Accounts.waitUntil(() -> State.smsCodes.containsKey(mobile));
        Accounts.type(login, R.id.et_sms_code, State.smsCodes.get(mobile));
        login.findViewById(R.id.btn_common).performClick();

        Accounts.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SettingNewPwdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserManager.getInstance().isLogin());

        SettingNewPwdActivity setPwd = Accounts.start(SettingNewPwdActivity.class, next);
        Accounts.type(setPwd, R.id.et_newpwd, "newpass1");
        setPwd.findViewById(R.id.btn_modifypwd).performClick();
        Accounts.waitUntil(setPwd::isFinishing);
        assertEquals("newpass1", AccountApi.byMobile(mobile).password);
    }
}
