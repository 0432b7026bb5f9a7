// Stand-in for ShareSDK onekeyshare's third-party login callback.
package cn.sharesdk.onekeyshare.login;

import java.util.HashMap;

public interface OnLoginListener {
    boolean onRegister(UserInfo info);

    boolean onLogin(String platform, HashMap<String, Object> res);

    int loginStatus(int status);
}
