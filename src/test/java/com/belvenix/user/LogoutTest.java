package com.belvenix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belvenix.AppTestRunner;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class LogoutTest extends Accounts {
    @Test
    public void logoutDropsTheUserButKeepsTheDevice() throws Exception {
        loggedIn();
        UserManager.getInstance().loginOut();
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(1, UserManager.getInstance().getUserType());
        assertEquals("", AppPrefs.getUserMobile(RuntimeEnvironment.getApplication()));
    }
}
