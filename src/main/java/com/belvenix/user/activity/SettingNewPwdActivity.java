/*
 * Sets a new password for a mobile number, using the access_token and mobile extras from the
 * launching intent. The button is enabled only while the field has text. onClick further requires
 * at least 6 trimmed characters and a non-empty token before calling UserManager.setPwd. When the
 * callback's requestLogin arrives with a password, the mobile number and password are broadcast
 * within this package under the receivedata action, and the screen closes. The callback is
 * registered in onCreate and removed in onDestroy.
 */
package com.belvenix.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvenix.shakeshake.R;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.callback.UserCallback;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.ToastUtil;
import com.liuguangqiang.framework.a.i;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

@NBSInstrumented
public class SettingNewPwdActivity extends SwipeBackActivity implements View.OnClickListener {

    private Button buttonleft, btn_modifypwd;
    private TextView  textViewtitle;

    private EditText et_newpwd;
    /**
     * mAccessToken and mMobile are read from the launching intent in initView and stay null if
     * those extras are absent.
     */
    private String IMEI, mAccessToken, mMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypwd);
        TelephonyManager tm = (TelephonyManager) getSystemService(this.TELEPHONY_SERVICE);
        IMEI = tm.getDeviceId();
        if (ToastUtil.isInvalidImei(IMEI))
            IMEI = AppPrefs.getVisimei(SettingNewPwdActivity.this);
        UserManager.getInstance().register(userLoginCallback);
        initView();
    }

    private UserCallback userLoginCallback = new UserCallback() {
        @Override
        public void requestLogin(String access_token, String pwd) {
            // Both the mobile number and pwd must be non-empty; otherwise nothing is broadcast and
            // the screen stays open.
            if (!TextUtils.isEmpty(mMobile) && !TextUtils.isEmpty(pwd)) {
                Intent addMessageIntent = new Intent("receivedata");
                // setPackage limits delivery to receivers in this app;
                // LoginActivity.RECEIVE_DATA_TOKEN travels with the credentials.
                addMessageIntent.setPackage(getPackageName());
                addMessageIntent.putExtra("mobile", mMobile);
                addMessageIntent.putExtra("pwd", pwd);
                addMessageIntent.putExtra("token", LoginActivity.RECEIVE_DATA_TOKEN);
                sendBroadcast(addMessageIntent);
                SettingNewPwdActivity.this.finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            }
        }
    };


    public void initChangeLisgener() {
        et_newpwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked here, so "abc" enables the button; the 6-character
                // minimum is applied on click.
                int length = s.length();
                if (length > 0)
                    btn_modifypwd.setEnabled(true);
                else
                    btn_modifypwd.setEnabled(false);

            }
        });
    }

    public void initView() {
        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        buttonleft = (Button) findViewById(R.id.buttonleft);
        buttonleft.setVisibility(View.VISIBLE);
        buttonleft.setOnClickListener(this);

        textViewtitle = (TextView) findViewById(R.id.textviewtitle);
        textViewtitle.setText(R.string.prompt_btn_newpwd_title);
        et_newpwd = (EditText) findViewById(R.id.et_newpwd);
        btn_modifypwd = (Button) findViewById(R.id.btn_modifypwd);
        btn_modifypwd.setOnClickListener(this);
        btn_modifypwd.setText(getString(R.string.prompt_btn_newpwd_title));

        // Attached only after btn_modifypwd is looked up, because afterTextChanged toggles that
        // button.
        initChangeLisgener();

        mAccessToken = getIntent().getStringExtra("access_token");
        mMobile = getIntent().getStringExtra("mobile");

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
        case R.id.buttonleft:
            finish();
            break;

        case R.id.btn_modifypwd:
            String newPasswd = et_newpwd.getText().toString().trim();
            // The text is trimmed first, so "  abc12  " counts as 5 characters and is rejected.
            if (TextUtils.isEmpty(newPasswd) || newPasswd.length() < 6) {

                i.a(this, R.string.error_invalid_password);
                // Each early return calls onClickEventExit itself to keep the enter and exit calls
                // paired.
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            // A missing access_token extra stops the click here, before any request is made.
            if (TextUtils.isEmpty(mAccessToken)) {
                i.a(this, R.string.error_invalid_login);
                NBSEventTraceEngine.onClickEventExit();
                return;

            }
            UserManager.getInstance().setPwd(SettingNewPwdActivity.this, newPasswd, mAccessToken);
            break;

        default:
            break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().unregister(userLoginCallback);
        ToastUtil.clearCache();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtil.pauseAnalytics(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtil.resumeAnalytics(this);
    }
}
