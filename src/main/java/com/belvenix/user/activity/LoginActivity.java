/*
 * Signs a user in by phone number plus SMS code or password, or through QQ, Wechat or SinaWeibo
 * via ShareSDK, and hands every request to the UserManager singleton. onCreate registers
 * userLoginCallback with UserManager and registers a receiver for the "receivedata" action.
 * onDestroy undoes both and cancels the SMS countdown, so the two methods must stay paired.
 * UserManager answers through the callback in one of four ways: it starts the resend countdown,
 * closes the screen with LOGIN_SUCCESS, opens the new-password screen, or broadcasts credentials
 * that the receiver writes into the fields and submits as a fresh login. The device id read in
 * onCreate goes with every request.
 */
package com.belvenix.user.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.login.OnLoginListener;
import cn.sharesdk.onekeyshare.login.UserInfo;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.belvenix.shakeshake.R;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.callback.UserCallback;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.LoadingDialogHelper;
import com.belvenix.util.ShareLoginHelper;
import com.belvenix.util.ToastUtil;
import com.liuguangqiang.framework.a.d;
import com.liuguangqiang.framework.a.h;
import com.liuguangqiang.framework.a.i;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

@NBSInstrumented
public class LoginActivity extends SwipeBackActivity implements View.OnClickListener {
    private static final int countDownInterval = 1000; // 1s
    private static final int millisInFuture = 45000; // 45s

    /**
     * Result code passed to setResult when UserManager reports a successful login, so the screen
     * that started this one can tell a finished login from a plain close.
     */
    public static final int LOGIN_SUCCESS = 100;

    private static final String EXTRA_TOKEN = "token";
    /**
     * Random 130-bit value written in base 32, at most 26 digits since 32^26 = 2^130, made once
     * per process. requestLogin attaches it to its broadcast, and the receiver drops any
     * "receivedata" intent that does not carry the same value under EXTRA_TOKEN.
     */
    static final String RECEIVE_DATA_TOKEN = new BigInteger(130, new SecureRandom()).toString(32);

    private EditText et_mobile;
    private EditText et_sms_code;
    private Button btn_get_sms_code;
    private TextView textViewtitle;
    private Button btn_login;
    private Button buttonleft;
    private String IMEI;

    private CountDownTimer countDownTimer;
    private String mUid;
    private String mAccessToken;
    private String mPlatformNname;
    private String mUserName;
    private String mGender;
    private String mIconUrl;
    private String mAuthType;
    private String mobile;
    private String pwd;


    /**
     * Walks the installed-package list and stops at the first package named "com.tencent.mm". It
     * returns false when none matches or when the package manager returns no list. Flag 0 asks
     * only for basic package info.
     */
    public static boolean isWeixinAvilible(Context context) {
        boolean bInstalled = false;
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    bInstalled = true;
                    break;
                }
            }
        }
        return bInstalled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // Device id from TelephonyManager. When it is null or empty, the value from
        // AppPrefs.getVisimei is used instead, and the result is passed with every UserManager
        // call on this screen.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        IMEI = telephonyManager.getDeviceId();

        if (ToastUtil.isNullOrEmpty(IMEI)) {
            IMEI = AppPrefs.getVisimei(this);
        }

        // Must be matched by unregister in onDestroy. UserManager reports the outcome of the SMS,
        // login and third-party requests through this callback.
        UserManager.getInstance().register(userLoginCallback);

        // Listens for the credentials that requestLogin broadcasts, so the action string must
        // match the one used there.
        IntentFilter intentFilter = new IntentFilter("receivedata");
        registerReceiver(broadcastReceiver, intentFilter);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown so its ticks no longer write to the button of a destroyed screen.
        if (countDownTimer != null) countDownTimer.cancel();

        UserManager.getInstance().unregister(userLoginCallback);

        unregisterReceiver(broadcastReceiver);

        ToastUtil.cancelToast();
    }


    /**
     * Shows the loading dialog, then lets ShareLoginHelper authorize with the given platform. On
     * success, onLogin reads the user id, name and icon from the platform's stored data and passes
     * them, with the numeric auth type, to UserManager.thirdLogin. loginStatus dismisses the
     * dialog and returns the status unchanged.
     */
    private void thirdLogin(final String platformName) {
        LoadingDialogHelper.getInstance(LoginActivity.this).show();

        ShareLoginHelper shareLoginHelper = new ShareLoginHelper();
        shareLoginHelper.setPlatformName(platformName);
        shareLoginHelper.setLoginListener(new OnLoginListener() {
            @Override
            public boolean onRegister(UserInfo info) {
                return true;
            }

            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res) {
                Platform plat = ShareSDK.getPlatform(platform);

                mPlatformNname = plat.getDb().getPlatformNname();
                mUid = plat.getDb().getUserId();

                mUserName = plat.getDb().getUserName();
                // Turns the platform name into the code UserManager expects, e.g. "Wechat" becomes
                // "2".
                mAuthType = getmAuthType(mPlatformNname);
                mIconUrl = plat.getDb().getUserIcon();

                UserManager.getInstance().thirdLogin(LoginActivity.this, mAuthType, IMEI, mUid, mUserName, mIconUrl);
                return true;
            }

            @Override
            public int loginStatus(int status) {

                d.a("===loginStatus:" + status);
                LoadingDialogHelper.getInstance(LoginActivity.this).dismiss();
                return status;
            }
        });
        shareLoginHelper.login(this);
    }


    /**
     * Maps QQ to "1", Wechat to "2" and SinaWeibo to "3", ignoring case, and stores the code in
     * mAuthType as a side effect. For any other name nothing is assigned, and the field's previous
     * value, null if never set, is returned.
     */
    public String getmAuthType(String mPlatformNname) {
        if (mPlatformNname.equalsIgnoreCase("QQ")) {
            mAuthType = "1";
        } else if (mPlatformNname.equalsIgnoreCase("Wechat")) {
            mAuthType = "2";
        } else if (mPlatformNname.equalsIgnoreCase("SinaWeibo")) {
            mAuthType = "3";
        }

        return mAuthType;
    }

    public void initView() {
        // The title bar colour comes from AppConfig.themeColor, so that value must be a string
        // Color.parseColor accepts.
        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        buttonleft = (Button) findViewById(R.id.buttonleft);
        buttonleft.setVisibility(View.VISIBLE);
        buttonleft.setOnClickListener(this);
        textViewtitle = (TextView) findViewById(R.id.textviewtitle);
        textViewtitle.setText(R.string.title_activity_login);

        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_sms_code = (EditText) findViewById(R.id.et_sms_code);
        et_sms_code.setHint(getString(R.string.prompt_checkcode_or_pwd_hint));
        btn_get_sms_code = (Button) findViewById(R.id.btn_get_sms_code);
        btn_get_sms_code.setOnClickListener(this);
        btn_login = (Button) findViewById(R.id.btn_common);
        btn_login.setOnClickListener(this);
        btn_login.setText(getString(R.string.title_activity_login));

        findViewById(R.id.textFindPwd).setOnClickListener(this);
        findViewById(R.id.tv_wechat).setOnClickListener(this);
        findViewById(R.id.tv_qq).setOnClickListener(this);
        findViewById(R.id.tv_sina).setOnClickListener(this);

        initViews();
    }

    /**
     * The get-code button is enabled only while the mobile field has text, and the login button
     * only while the code/password field has text. Clearing a field disables its button again.
     */
    public void initViews() {

        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    btn_get_sms_code.setEnabled(true);
                } else {
                    btn_get_sms_code.setEnabled(false);
                }
            }
        });

        et_sms_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setEnabled(false);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Every exit path, including each early return after a failed check, calls
        // onClickEventExit, so enter and exit stay paired.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_get_sms_code: {
                String strSmsMobile = et_mobile.getText().toString().trim();

                // The same phone check guards both the SMS request and the login. On failure a
                // message is shown and nothing is sent.
                if (h.a(strSmsMobile) || !h.b(strSmsMobile)) {
                    i.a(this, R.string.error_invalid_phone);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Sends the trimmed number. The 45 s countdown on this button starts only when
                // UserManager calls setCountDownTimerStart back.
                UserManager.getInstance().getSmsCode(this, IMEI, strSmsMobile, "5");

                AnalyticsUtil.recordEventWithUrl(this,"onLogin","登录","发短信验证码",null);
                break;
            }
            case R.id.buttonleft:
                finish();
                break;
            case R.id.btn_common: {
                String strMobile = et_mobile.getText().toString().trim();
                if (h.a(strMobile) || !h.b(strMobile)) {
                    i.a(this, R.string.error_invalid_phone);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // The second field takes either an SMS code or a password, so only the h.a check
                // is applied here. Both kinds go to login with the same "0" argument the receiver
                // uses.
                String strPwd = et_sms_code.getText().toString().trim();
                if (h.a(strPwd)) {
                    i.a(this, R.string.error_invalid_smscode_or_pwd);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                UserManager.getInstance().login(this, IMEI, "0", strMobile, strPwd);

                AnalyticsUtil.recordEventWithUrl(this,"onLogin","帐号密码登录",null,null);
                break;
            }
            case R.id.textFindPwd:
                IntentLauncher.startFindPasswordActivity(this);

                AnalyticsUtil.recordEventWithUrl(this,"onLogin","找回密码",null,null);
                break;
            case R.id.tv_wechat:
                // Wechat login starts only when the Wechat package is installed; otherwise a toast
                // is shown. The analytics calls below run in either case.
                if (isWeixinAvilible(this)) {
                    thirdLogin(Wechat.NAME);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_install_weixin));
                }

                AnalyticsUtil.recordEventWithUrl(this,"onLogin","微信登录",null,null);
                AnalyticsUtil.setAccount(this, AppPrefs.getUserName(this),UserManager.getInstance().getInterfaceUid());
                break;
            case R.id.tv_qq:
                thirdLogin(QQ.NAME);

                AnalyticsUtil.recordEventWithUrl(this,"onLogin","QQ登录",null,null);
                AnalyticsUtil.setAccount(this, AppPrefs.getUserName(this),UserManager.getInstance().getInterfaceUid());
                break;
            case R.id.tv_sina:
                thirdLogin(SinaWeibo.NAME);

                AnalyticsUtil.recordEventWithUrl(this,"onLogin","微博登录",null,null);
                AnalyticsUtil.setAccount(this, AppPrefs.getUserName(this),UserManager.getInstance().getInterfaceUid());
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * Callback handed to UserManager. Each method carries out the step of the login flow that
     * UserManager selects.
     */
    private UserCallback userLoginCallback = new UserCallback() {

        @Override
        public void setCountDownTimerStart() {
            // The timer is built once and restarted on later calls, so each new code request
            // begins a fresh 45 s count. Each tick shows whole seconds left, e.g. 44999 ms shows
            // 44, and keeps the button disabled. onFinish restores the hint text and re-enables
            // the button.
            if (countDownTimer == null) {
                countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String strTick = String.format(getString(R.string.prompt_re_get_time_tick), String.valueOf(millisUntilFinished / 1000));
                        btn_get_sms_code.setText(strTick);
                        btn_get_sms_code.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        btn_get_sms_code.setText(R.string.prompt_getsms_code_hint);
                        btn_get_sms_code.setEnabled(true);
                    }
                };
            }
            countDownTimer.start();
        }

        @Override
        public void isLogin() {
            // Hands the starting intent back with LOGIN_SUCCESS before closing.
            Intent intent = getIntent();
            setResult(LOGIN_SUCCESS, intent);
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);

        }

        @Override
        public void requestLogin(String mobile, String pwd) {
            if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(pwd)) {
                return;
            }


            // setPackage keeps the broadcast inside this app, and the token marks it as coming
            // from here. This screen then finishes, while the receiver registered in onCreate
            // refills the fields and logs in with the values.
            Intent intent = new Intent("receivedata");
            intent.setPackage(getPackageName());
            intent.putExtra("mobile", mobile);
            intent.putExtra("pwd", pwd);
            intent.putExtra(EXTRA_TOKEN, RECEIVE_DATA_TOKEN);


            sendBroadcast(intent);
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }

        @Override
        public void isNewUser(String isNew, String mobile, String smscode) {
            // Returns early when h.a holds for the flag or the number. Otherwise only a flag of
            // exactly "1" opens the new-password screen, passing on the number and SMS code.
            if (h.a(isNew) || h.a(mobile)) return;


            if (isNew.equals("1")) {
                IntentLauncher.startSettingNewPwdActivity(LoginActivity.this, mobile, smscode);
            }
        }
    };

    /**
     * Ignores null intents and any intent without the matching token. Otherwise it copies mobile
     * and pwd into the fields and member variables and submits them with the same login call the
     * login button makes.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null && RECEIVE_DATA_TOKEN.equals(intent.getStringExtra(EXTRA_TOKEN))) {
                mobile = intent.getExtras().getString("mobile");
                et_mobile.setText(mobile);

                pwd = intent.getExtras().getString("pwd");
                et_sms_code.setText(pwd);


                UserManager.getInstance().login(LoginActivity.this, IMEI, "0", mobile, pwd);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics sessions pause and resume with the activity's visibility.
        AnalyticsUtil.pauseAnalytics(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtil.resumeAnalytics(this);
    }
}
