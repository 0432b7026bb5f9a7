/*
 * Runs a third-party login through ShareSDK and reports the result to an OnLoginListener. Callers
 * set the platform name and listener, then call login. login clears any still-valid authorization,
 * installs a PlatformActionListener and requests the user profile. The cancel, error and
 * completion callbacks for that request become messages 1, 2 and 3 posted to a Handler on the main
 * looper. handleMessage then shows a Toast where needed and passes the same code to loginStatus.
 */
package com.belvenix.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.login.OnLoginListener;

import java.util.HashMap;

public class ShareLoginHelper implements Handler.Callback {

	private OnLoginListener loginListener;
	private String platformName;
    /**
     * This is set only by login, which is also the only source of messages. It is therefore
     * non-null whenever handleMessage shows a Toast.
     */
    private Context context;
    private Handler handler;
    
	public ShareLoginHelper() {
        // Binding to the main looper with this as the callback makes handleMessage run on the main
        // thread, whatever thread ShareSDK calls the listener from.
        handler = new Handler(Looper.getMainLooper(), this);
    }
	
	public void login(Context context) {
        this.context = context.getApplicationContext();
        // Without a platform name, login does nothing and no status is ever reported, so
        // setPlatformName must be called first.
        if (platformName != null) {
            ShareSDK.initSDK(context);
            Platform plat = ShareSDK.getPlatform(platformName);
            if (plat != null) {
                // Removing a still-valid account forces the platform to authorize again instead of
                // reusing the stored session.
                if (plat.isAuthValid()) {
                    plat.removeAccount(true);
                }
                plat.SSOSetting(false);
                plat.setPlatformActionListener(new PlatformActionListener() {
                    // only the user-info action (8) triggered by showUser is handled
                    @Override
                    public void onCancel(Platform platform, int action) {
                        if (action == 8) {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.arg2 = action;
                            msg.obj = platform;
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                        if (action == 8) {
                            Message msg = new Message();
                            msg.what = 3;
                            msg.arg2 = action;
                            // Only the platform name and the result map are passed on, packed into
                            // a two-element array that case 3 unpacks by position.
                            msg.obj = new Object[]{platform.getName(), res};                           
                            handler.sendMessage(msg);
                        }                       
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable t) {
                        if (action == 8) {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.arg2 = action;
                            msg.obj = t;
                            handler.sendMessage(msg);
                        }
                        t.printStackTrace();
                    }
                });

                plat.showUser(null);
            }
        }
    }

	public void setLoginListener(OnLoginListener loginListener) {
		this.loginListener = loginListener;
	}
	
	public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }
	
	@Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: { // 登录取消
            	String text = "取消登录";
            	Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                if (loginListener != null) {
                    loginListener.loginStatus(1);
                }
            }
            break;
            case 2: { // 登录错误
                Throwable t = (Throwable) msg.obj;
                String text = "出错: "+t.getMessage();
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                t.printStackTrace();
                if (loginListener != null) {
                    loginListener.loginStatus(2);
                }
            }
            break;
            case 3: { // 登录成功
                // This unchecked cast relies on what-3 messages being built only by onComplete,
                // with the name at index 0 and the map at index 1.
                Object[] res = (Object[]) msg.obj;
                String plat = (String) res[0];
                HashMap<String, Object> user = (HashMap<String, Object>) res[1];
                if (loginListener != null) {
                    loginListener.onLogin(plat, user);
                    // On success, no Toast is shown; onLogin runs before loginStatus(3), and only
                    // when a listener is set.
                    loginListener.loginStatus(3);
                }
            }
            break;
        }

        // Returning false lets Handler fall through to its own handleMessage, which does nothing
        // because the Handler is not subclassed.
        return false;
    }

}
