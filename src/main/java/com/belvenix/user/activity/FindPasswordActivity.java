/*
 * Resets a forgotten password by SMS: the user enters a number, requests a code, then submits the
 * number, the new password and the code through UserManager.findPwd. The screen reuses the
 * registration layout with btn_common as its submit button, and watchers enable the code and
 * submit buttons only while their fields hold text. onClick validates the number, the password and
 * the code in that order and stops at the first failure with a message. Replies arrive through
 * userLoginCallback, registered in onCreate and removed in onDestroy. The callback runs the
 * 45-second resend countdown, or broadcasts the credentials inside the app and closes the screen.
 */
package com.belvenix.user.activity;

import android.content.Intent;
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

/**
 * 短信验证方式
 *
 */
@NBSInstrumented
public class FindPasswordActivity extends SwipeBackActivity implements  View.OnClickListener {
	/**
	 * et_pwd takes the new password, not the current one; initView sets its hint for that.
	 */
	private EditText et_mobile, et_pwd, et_sms_code;
	private Button btn_get_sms_code, btn_register;
	private Button buttonleft;
	private TextView textViewtitle;
	private static final int countDownInterval = 1000;
	/**
	 * The lockout lasts 45000 ms and ticks every 1000 ms, matching the bind screen.
	 */
	private static final int millisInFuture = 45 * 1000;
	/**
	 * Stays null until the first setCountDownTimerStart, so onDestroy checks it before cancelling.
	 */
	private CountDownTimer countDownTimer; // 倒数
	/**
	 * Read in onCreate from the telephony device ID, with AppPrefs.getVisimei as the fallback when
	 * that ID is empty.
	 */
	private String IMEI;

	/**
	 * Must run after initView, which assigns the fields these watchers read; onCreate calls it
	 * second for that reason.
	 */
	public void initChangeLisgener(){
		et_mobile.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {
				// Enables the get-code button only while the number field is non-empty; its format
				// is checked on click.
				if(s.length() > 0){
					btn_get_sms_code.setEnabled(true);
				}else{
					btn_get_sms_code.setEnabled(false);
				}
			}
		});
		et_sms_code.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {
				// The submit button tracks only the code field; the password is checked when it is
				// clicked.
				if(s.length() > 0){
					btn_register.setEnabled(true);
				}else{
					btn_register.setEnabled(false);
				}
			}
		});
	}

	public void initView() {
		findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
		buttonleft = (Button) findViewById(R.id.buttonleft);
		buttonleft.setVisibility(View.VISIBLE);
		buttonleft.setOnClickListener(this);
		textViewtitle = (TextView) findViewById(R.id.textviewtitle);
		textViewtitle.setText(R.string.title__findpassword);
		et_mobile = (EditText) findViewById(R.id.et_mobile);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_pwd.setHint(getString(R.string.prompt_find_pwd_hint));
		et_sms_code = (EditText) findViewById(R.id.et_sms_code);
		btn_get_sms_code = (Button) findViewById(R.id.btn_get_sms_code);
		btn_get_sms_code.setOnClickListener(this);
		// The layout's shared btn_common becomes the submit button, relabelled with
		// prompt_btn_title, and onClick switches on the same id.
		btn_register = (Button) findViewById(R.id.btn_common);
		btn_register.setOnClickListener(this);
		btn_register.setText(getString(R.string.prompt_btn_title));
	}

	@Override
	public void onClick(View v) {
		// Each early return below calls onClickEventExit before leaving, so every enter call is
		// matched by exactly one exit.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.buttonleft:
				finish();
				break;
			case R.id.btn_get_sms_code:
				String mobile1 = et_mobile.getText().toString().trim();
				if (h.a(mobile1)
						|| !h.b(mobile1)) {
					i.a(this,R.string.error_invalid_phone);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				// Request type "0" here, against "4" on the bind screen.
				UserManager.getInstance().getSmsCode(this,IMEI,	mobile1, "0");
				AnalyticsUtil.recordEventWithUrl(this, "onLogin", "找回密码", "发短信验证码", null);
				break;
			case R.id.btn_common:
				String mobile = et_mobile.getText().toString().trim();
				if (h.a(mobile) || !h.b(mobile)) {
					i.a(this,R.string.error_invalid_phone);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}

				String pwd = et_pwd.getText().toString().trim();
				// The trimmed password must have at least 6 characters: "abc12" (5) is rejected
				// and "abc123" passes; leading and trailing spaces don't count.
				if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
					i.a(this,R.string.error_invalid_password);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}

				// Checked last, so a bad number or password is reported before a missing code.
				String smscode = et_sms_code.getText().toString().trim();
				if (h.a(smscode)) {
					i.a(this,R.string.error_invalid_smscode);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}

				// Reached only after all three checks pass; the device identifier goes with the
				// request.
				UserManager.getInstance().findPwd(this,IMEI,mobile,pwd,smscode);
				AnalyticsUtil.recordEventWithUrl(this, "onLogin", "找回密码", null, null);
				break;
			default:
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the registration layout; initView retitles it and relabels its button.
		setContentView(R.layout.activity_register);
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		 IMEI  = telephonyManager.getDeviceId();
		if (ToastUtil.isEmpty(IMEI)) {
			IMEI=AppPrefs.getVisimei(this);
		}
		// The callback field is already set by its initializer, and onDestroy unregisters this
		// same instance.
		UserManager.getInstance().register(userLoginCallback);
		initView();
		initChangeLisgener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops a running countdown so it no longer updates the button after the activity is
		// destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		UserManager.getInstance().unregister(userLoginCallback);
		ToastUtil.cancel();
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

	private UserCallback userLoginCallback = new UserCallback() {

		@Override
		public void isLogin() {
			// Closes without setting a result, unlike the bind screen, which returns code 110.
			FindPasswordActivity.this.finish();
			FindPasswordActivity.this.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_right_out);
		}

		@Override
		public void requestLogin(String mobile, String pwd) {
			// Both values must be non-empty; otherwise nothing is sent and the screen stays open.
			if (!TextUtils.isEmpty(mobile)&&!TextUtils.isEmpty(pwd)) {
				Intent intent = new Intent("receivedata");
				// setPackage limits delivery to receivers in this app's package; the token extra
				// carries the value that LoginActivity defines.
				intent.setPackage(FindPasswordActivity.this.getPackageName());
				intent.putExtra("mobile", mobile);
				intent.putExtra("pwd", pwd);
				intent.putExtra("token", LoginActivity.RECEIVE_DATA_TOKEN);
				sendBroadcast(intent);
				// The screen closes only after the broadcast has been sent.
				FindPasswordActivity.this.finish();
				FindPasswordActivity.this.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_right_out);
			}
		}

		@Override
		public void setCountDownTimerStart() {
			// Created once and restarted on later calls rather than replaced.
			if	(countDownTimer==null){
				countDownTimer = new CountDownTimer(millisInFuture,
						countDownInterval) {
					public void onTick(long millisUntilFinished) {
						// Shows whole seconds left, e.g. 12900 ms / 1000 gives 12 by integer
						// division.
						String text = String.format(
								getString(R.string.prompt_re_get_time_tick), String
										.valueOf(millisUntilFinished / 1000));
						btn_get_sms_code.setText(text);
						// Re-disabled on each tick, even if the number watcher enabled it, until
						// onFinish restores the label.
						btn_get_sms_code.setEnabled(false);
					}

					public void onFinish() {
						btn_get_sms_code.setText(R.string.prompt_getsms_code_hint);
						btn_get_sms_code.setEnabled(true);
					}
				};
			}
			countDownTimer.start();
		}
	};
}
