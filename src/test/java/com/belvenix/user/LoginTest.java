package com.belvenix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.AddFriends;
import com.belvenix.shakeshake.R;
import com.belvenix.user.activity.LoginActivity;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

@RunWith(AppTestRunner.class)
public class LoginTest extends Accounts {
    @Test
    public void logsInWithThePassword() throws Exception {
        State.Account u = user("secret1");
        LoginActivity login = login(u.mobile, "secret1");
        waitUntil(login::isFinishing);
        assertEquals(LoginActivity.LOGIN_SUCCESS, shadowOf(login).getResultCode());
        assertEquals(u.accessToken, AppPrefs.getNewToken(login));
        assertEquals(u.uid, UserManager.getInstance().getInterfaceUid());
        waitUntil(() -> AppPrefs.getCutvUid(login) > 0);
        loggedIn();
        AddFriends add = start(AddFriends.class, null);
        type(add, R.id.et_search, u.mobile);
        ((TextView) add.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> ((ListView) add.findViewById(R.id.shop_list)).getCount() == 1);
    }

    @Test
    public void logsInWithAnSmsCode() throws Exception {
        State.Account u = user("secret1");
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_mobile, u.mobile);
        login.findViewById(R.id.btn_get_sms_code).performClick();
        waitUntil(() -> State.smsCodes.containsKey(u.mobile));
        type(login, R.id.et_sms_code, State.smsCodes.get(u.mobile));
        login.findViewById(R.id.btn_common).performClick();
        waitUntil(login::isFinishing);
        assertEquals(u.accessToken, AppPrefs.getAccessToken(login));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        State.Account u = user("secret1");
        login(u.mobile, "secret2");
        waitUntil(() -> "验证码或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void emptyCodeIsRefusedBeforeAnyRequest() {
        State.Account u = user("secret1");
        String token = u.accessToken;
        LoginActivity login = login(u.mobile, "");
        assertEquals(login.getString(R.string.error_invalid_smscode_or_pwd), ShadowToast.getTextOfLatestToast());
        assertEquals(token, u.accessToken);
        assertTrue(AppPrefs.getAccessToken(RuntimeEnvironment.getApplication()).isEmpty());
    }
}
