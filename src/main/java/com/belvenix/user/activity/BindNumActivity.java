/*
 * Lets the user attach a phone number to the account: they type a number, request an SMS code,
 * then submit the number and code through the UserManager singleton. Text watchers enable each
 * button only while its field has text, and onClick checks the inputs again before any request
 * goes out. Replies come back through userLoginCallback, which is registered in onCreate and
 * unregistered in onDestroy. The callback starts the resend countdown, closes the screen with
 * result code 110, or opens the new-password screen. A device identifier read in onCreate is sent
 * with every request.
 */
package com.belvenix.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.Editable;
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
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.ToastUtil;
import com.liuguangqiang.framework.a.h;
import com.liuguangqiang.framework.a.i;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 绑定手机号
 *
 */
@NBSInstrumented
public class BindNumActivity extends SwipeBackActivity implements  View.OnClickListener {
	private EditText et_mobile,et_sms_code;
	private Button btn_get_sms_code,btn_bind;
	private Button buttonleft;
	private TextView textViewtitle;
	private static final int countDownInterval = 1000;
	/**
	 * The resend lockout lasts 45 * 1000 = 45000 ms and is counted down in 1000 ms steps.
	 */
	private static final int millisInFuture = 45 * 1000;
	/**
	 * Built on the first setCountDownTimerStart and reused after that; it stays null until then,
	 * which is why onDestroy checks it before cancelling.
	 */
	private CountDownTimer countDownTimer; // 倒数
	/**
	 * Filled in onCreate from the telephony device ID, or from AppPrefs.getVisimei when
	 * ToastUtil.isEmpty holds for that ID.
	 */
	private String IMEI;

	public void initView() {
		findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
		buttonleft = (Button) findViewById(R.id.buttonleft);
		buttonleft.setVisibility(View.VISIBLE);
		buttonleft.setOnClickListener(this);
		textViewtitle = (TextView) findViewById(R.id.textviewtitle);
		textViewtitle.setText(R.string.prompt_title_bindnum);
		et_mobile=(EditText)findViewById(R.id.et_mobile);
		et_sms_code=(EditText)findViewById(R.id.et_sms_code);
		et_sms_code.setHint(getString(R.string.prompt_checkcode_hint));
		btn_get_sms_code=(Button)findViewById(R.id.btn_get_sms_code);
		btn_get_sms_code.setOnClickListener(this);
		btn_bind=(Button)findViewById(R.id.btn_bind);
		btn_bind.setOnClickListener(this);
		btn_bind.setText(getString(R.string.prompt_btn_bindnum));
		// Runs last because the watchers it adds read et_mobile, et_sms_code and both buttons,
		// which must already be looked up above.
		initViews();
	}

	public void initViews(){
		et_mobile.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {
				// The get-code button follows only whether the number field holds any text; the
				// number's format is checked on click.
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
				// Bind is clickable only while something is typed in the code field.
				if(s.length() > 0){
					btn_bind.setEnabled(true);
				}else{
					btn_bind.setEnabled(false);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Every way out of this method, including each early return, calls onClickEventExit once
		// to pair with this enter call.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch(v.getId()){
			case R.id.buttonleft:
				finish();
				break;
			case R.id.btn_get_sms_code:
				String mobile1=et_mobile.getText().toString().trim();
				// Checked again here because the watcher tests only for non-empty text; on failure
				// i.a gets the invalid-phone message and no code request is sent.
				if (h.a(mobile1)||!h.b(mobile1)) {
					i.a(this,R.string.error_invalid_phone);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				// Passes request type "4"; the password-recovery screen passes "0" to the same
				// call.
				UserManager.getInstance().getSmsCode(this,IMEI,mobile1, "4");
				AnalyticsUtil.recordEventWithUrl(BindNumActivity.this, "onLogin", "绑定手机号", "发短信验证码", null);
				break;
			case R.id.btn_bind:
				String mobile=et_mobile.getText().toString().trim();
				if (h.a(mobile)||!h.b(mobile)) {
					i.a(this,R.string.error_invalid_phone);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				String smscode=et_sms_code.getText().toString().trim();
				// The trimmed code is only run through h.a before it is sent to bindPoneNum with
				// the number.
				if (h.a(smscode)) {
					i.a(this,R.string.error_invalid_smscode_or_pwd);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				UserManager.getInstance().bindPoneNum(this,IMEI,mobile,smscode);
				AnalyticsUtil.recordEventWithUrl(BindNumActivity.this, "onLogin", "绑定手机号", null, null);
				break;
			default:
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindnum);
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		IMEI  = telephonyManager.getDeviceId();
		if (ToastUtil.isEmpty(IMEI)){
			IMEI=AppPrefs.getVisimei(this);
		}
		// userLoginCallback is assigned by its field initializer before onCreate runs, so a
		// non-null listener is registered; onDestroy unregisters the same instance.
		UserManager.getInstance().register(userLoginCallback);
		initView();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelled so a running countdown stops updating the button once the activity is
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
			Intent intent = getIntent();
			// Returns the launching intent with result code 110 to whoever started this screen for
			// a result; the transition is set after finish so it applies to the closing animation.
			BindNumActivity.this.setResult(110, intent);
			finish();
			BindNumActivity.this.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_right_out);
		}

		@Override
		public void setCountDownTimerStart() {
			// Created once; later calls restart the same timer instead of stacking new ones.
			if	(countDownTimer==null){
				countDownTimer = new CountDownTimer(millisInFuture,
						countDownInterval) {
					public void onTick(long millisUntilFinished) {
						// Shows whole seconds left, e.g. 30500 ms / 1000 gives 30 by integer
						// division.
						String text = String.format(
								getString(R.string.prompt_re_get_time_tick), String
										.valueOf(millisUntilFinished / 1000));
						btn_get_sms_code.setText(text);
						// Re-disabled on every tick, even if the number watcher enabled it, until
						// onFinish restores the label and enables it.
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

		@Override
		public void isNewUser(String isNewUser, String mobile,String pwd) {
			// Returns early when h.a holds for isNewUser or mobile; after that, only the value "1"
			// opens the new-password screen, passing the number and password on.
			if(h.a(isNewUser)||h.a(mobile)) return;
			if(isNewUser.equals("1")){
				IntentLauncher.startSettingNewPwdActivity(BindNumActivity.this, mobile,pwd);
			}
		}
	};
}
