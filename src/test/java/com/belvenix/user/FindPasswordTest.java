package com.belvenix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.R;
import com.belvenix.user.activity.FindPasswordActivity;
import com.belvenix.user.activity.LoginActivity;
import com.belvenix.user.activity.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.State;

@RunWith(AppTestRunner.class)
public class FindPasswordTest extends Accounts {
    @Test
    public void newPasswordBySmsCodeLogsTheUserIn() throws Exception {
        State.Account u = user("secret1");
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.textFindPwd).performClick();
        FindPasswordActivity find = start(FindPasswordActivity.class, null);
        type(find, R.id.et_mobile, u.mobile);
        find.findViewById(R.id.btn_get_sms_code).performClick();
        waitUntil(() -> State.smsCodes.containsKey(u.mobile));
        type(find, R.id.et_sms_code, State.smsCodes.get(u.mobile));
        type(find, R.id.et_pwd, "another1");
        find.findViewById(R.id.btn_common).performClick();
        waitUntil(() -> UserManager.getInstance().isLogin());
        assertEquals("another1", u.password);
        assertTrue(find.isFinishing());
    }
}
