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
public class BindNumTest extends Accounts {
    @Test
    public void qqUserBindsANumberAndGetsTheCutvAccount() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.tv_qq).performClick();
        waitUntil(() -> UserManager.getInstance().isLogin());
        assertEquals(2, UserManager.getInstance().getUserType());

        String mobile = newNumber();
        BindNumActivity bind = start(BindNumActivity.class, null);
        type(bind, R.id.et_mobile, mobile);
        bind.findViewById(R.id.btn_get_sms_code).performClick();
        waitUntil(() -> State.smsCodes.containsKey(mobile));
        type(bind, R.id.et_sms_code, State.smsCodes.get(mobile));
        bind.findViewById(R.id.btn_bind).performClick();

        waitUntil(() -> UserManager.getInstance().getUserType() == 3);
        assertEquals(110, shadowOf(bind).getResultCode());
        assertEquals(mobile, State.byUid(UserManager.getInstance().getInterfaceUid()).mobile);
        assertEquals(SettingNewPwdActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }
}
