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
public class RegisterTest extends Accounts {
    @Test
    public void newNumberLogsInBySmsCodeThenSetsAPassword() throws Exception {
        String mobile = newNumber();
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_mobile, mobile);
        login.findViewById(R.id.btn_get_sms_code).performClick();
        waitUntil(() -> State.smsCodes.containsKey(mobile));
        type(login, R.id.et_sms_code, State.smsCodes.get(mobile));
        login.findViewById(R.id.btn_common).performClick();

        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SettingNewPwdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserManager.getInstance().isLogin());

        SettingNewPwdActivity setPwd = start(SettingNewPwdActivity.class, next);
        type(setPwd, R.id.et_newpwd, "newpass1");
        setPwd.findViewById(R.id.btn_modifypwd).performClick();
        waitUntil(setPwd::isFinishing);
        assertEquals("newpass1", AccountApi.byMobile(mobile).password);
    }
}
