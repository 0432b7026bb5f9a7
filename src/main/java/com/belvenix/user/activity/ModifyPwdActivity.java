/*
 * Lets a signed-in user change the password. The complete button checks the old, new and repeated
 * new passwords in that order, then requires a stored token, user id and mobile before passing
 * everything to UserManager.getModifyPwd. The eye icon switches all three fields between hidden
 * and visible text together. userLoginCallback is registered in onCreate and unregistered in
 * onDestroy, and the screen closes when UserManager calls its isLogin.
 */
package com.belvenix.user.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.shakeshake.R;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.callback.UserCallback;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.ToastUtil;
import com.liuguangqiang.framework.a.h;
import com.liuguangqiang.framework.a.i;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

@NBSInstrumented
public class ModifyPwdActivity extends SwipeBackActivity implements View.OnClickListener {
    private static final String tag = "ModifyPwdActivity";

    EditText editTextOldPWD;
    EditText editTextNewPWD;
    EditText editTextConfirmPWD;

    ImageView imageViewShowHidePWD;

    String oldpwd;
    String newpwd;
    String confirmpwd;
    /**
     * True while the three fields show plain text. initView sets it to false, and each tap on the
     * eye icon flips it.
     */
    boolean bShowPWD;

    Button buttonleft;
    Button buttonright;
    TextView textViewtitle;

    String IMEI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_changepwd);

        // Device id, with the AppPrefs.getVisimei value used when the telephony id is null or
        // empty; it is sent with the password change.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        IMEI = telephonyManager.getDeviceId();

        if (ToastUtil.isNullOrEmpty(IMEI)) {
            IMEI = AppPrefs.getVisimei(this);
        }

        // Paired with unregister in onDestroy so UserManager stops calling back into a closed
        // screen.
        UserManager.getInstance().register(userLoginCallback);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().unregister(userLoginCallback);
        ToastUtil.cancelToast();
    }

    public void initView() {
        bShowPWD = false;

        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        buttonleft = (Button) findViewById(R.id.buttonleft);
        buttonleft.setVisibility(View.VISIBLE);
        buttonleft.setOnClickListener(this);
        buttonright = (Button) findViewById(R.id.buttonright);
        // The right title button becomes the complete button that submits the change.
        buttonright.setBackgroundResource(R.drawable.complete_btn);
        buttonright.setVisibility(View.VISIBLE);
        buttonright.setOnClickListener(this);
        textViewtitle = (TextView) findViewById(R.id.textviewtitle);
        textViewtitle.setText(R.string.title_activity_changepwd);

        editTextOldPWD = (EditText) findViewById(R.id.editTextOldPWD);
        editTextNewPWD = (EditText) findViewById(R.id.editTextNewPWD);
        editTextConfirmPWD = (EditText) findViewById(R.id.editTextConfirmPWD);

        imageViewShowHidePWD = (ImageView) findViewById(R.id.imageViewShowHidePWD);
        imageViewShowHidePWD.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each early return below calls onClickEventExit itself, so enter and exit stay paired.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.buttonleft: {
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                break;
            }
            case R.id.buttonright: {
                // Each check shows its own message and shakes the complete button, then returns
                // before the next field is read. For example, matching new passwords with an empty
                // old one stop at this first check.
                oldpwd = editTextOldPWD.getText().toString().trim();
                if (h.a(oldpwd)) {
                    ToastUtil.showToastRes(this, R.string.enteroldpwd);
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                    buttonright.startAnimation(shake);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                newpwd = editTextNewPWD.getText().toString().trim();
                if (h.a(newpwd)) {
                    ToastUtil.showToastRes(this, R.string.enternewpwd);
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                    buttonright.startAnimation(shake);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                confirmpwd = editTextConfirmPWD.getText().toString().trim();
                if (h.a(confirmpwd)) {
                    ToastUtil.showToastRes(this, R.string.enternewpwdagain);
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                    buttonright.startAnimation(shake);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // Both values were trimmed, so "abc " and "abc" count as equal.
                if (!newpwd.equals(confirmpwd)) {
                    ToastUtil.showToastRes(this, R.string.enternewpwderror);
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                    buttonright.startAnimation(shake);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // Session data saved earlier. If the token, user id or mobile is empty, the
                // invalid-login message is shown and no request is sent.
                String userId = UserManager.getInstance().getInterfaceUid();
                String mobile = AppPrefs.getUserMobile(this);
                String newtoken = AppPrefs.getNewToken(this);

                if (TextUtils.isEmpty(newtoken) || TextUtils.isEmpty(userId)
                        || TextUtils.isEmpty(mobile)) {

                    i.a(this, R.string.error_invalid_login);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // Argument order is device id, user id, token, mobile, new password, old password.
                UserManager.getInstance().getModifyPwd(this, IMEI, userId, newtoken//newtoken
                        , mobile, newpwd, oldpwd);

                AnalyticsUtil.recordEventWithUrl(this,"onLogin","修改密码",null,null);
                break;
            }
            case R.id.imageViewShowHidePWD: {
                // Visible mode uses TYPE_TEXT_VARIATION_VISIBLE_PASSWORD and hidden mode uses
                // TYPE_TEXT_VARIATION_PASSWORD. Both are applied to all three fields so the fields
                // never differ, and the icon switches between pwd_show and pwd_hide to match.
                bShowPWD = !bShowPWD;
                if (bShowPWD) {
                    editTextOldPWD.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    editTextNewPWD.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    editTextConfirmPWD.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    imageViewShowHidePWD.setImageResource(R.drawable.pwd_show);
                } else {
                    editTextOldPWD
                            .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    editTextNewPWD
                            .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    editTextConfirmPWD
                            .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    imageViewShowHidePWD.setImageResource(R.drawable.pwd_hide);
                }

                break;
            }
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private UserCallback userLoginCallback = new UserCallback() {
        // UserManager reaches this through the registered callback. The screen closes with the
        // same slide animation as the back button.
        @Override
        public void isLogin() {
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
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
