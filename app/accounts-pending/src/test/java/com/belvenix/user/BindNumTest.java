package com.belvenix.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.R;
import com.belvenix.user.activity.BindNumActivity;
import com.belvenix.user.activity.LoginActivity;
import com.belvenix.user.activity.SettingNewPwdActivity;
import com.belvenix.user.activity.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.State;

@RunWith(AppTestRunner.class)
public class BindNumTest {
    @Test
    public void qqUserBindsANumberAndGetsTheCutvAccount() throws Exception {
        LoginActivity login = Accounts.start(LoginActivity.class, null);
        login.findViewById(R.id.tv_qq).performClick();
        Accounts.waitUntil(() -> UserManager.getInstance().isLogin());
        assertEquals(2, UserManager.getInstance().getUserType());

        String mobile = Accounts.newNumber();
        BindNumActivity bind = Accounts.start(BindNumActivity.class, null);
        Accounts.type(bind, R.id.et_mobile, mobile);
        bind.findViewById(R.id.btn_get_sms_code).performClick();
        Accounts.waitUntil(() -> State.smsCodes.containsKey(mobile));
        Accounts.type(bind, R.id.et_sms_code, State.smsCodes.get(mobile));
        bind.findViewById(R.id.btn_bind).performClick();

        Accounts.waitUntil(() -> UserManager.getInstance().getUserType() == 3);
        assertEquals(110, shadowOf(bind).getResultCode());
        assertEquals(mobile, State.byUid(UserManager.getInstance().getInterfaceUid()).mobile);
        assertEquals(SettingNewPwdActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }
}
