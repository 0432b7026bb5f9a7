package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvenix.response.InviteFriendResponse;
import com.belvenix.response.MessageRespone;
import com.belvenix.util.ToastUtil;

/**
 * 邀请好友：显示我的邀请码，填写邀请人的邀请码、姓名、手机号
 */
public class InviteFriendActivity extends Activity implements View.OnClickListener {
	View codeClearButton, nameClearButton, phoneClearButton;
	EditText codeEdit, nameEdit, phoneEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_friend);
		((TextView) findViewById(R.id.textviewtitle)).setText("邀请好友");
		findViewById(R.id.buttonleft).setOnClickListener(this);
		codeEdit = (EditText) findViewById(R.id.et_sms_code);
		nameEdit = (EditText) findViewById(R.id.et_realname);
		phoneEdit = (EditText) findViewById(R.id.editTextPhone);
		codeClearButton = findViewById(R.id.invite_code_clear);
		nameClearButton = findViewById(R.id.invite_name_clear);
		phoneClearButton = findViewById(R.id.invite_phone_clear);
		codeEdit.addTextChangedListener(new InviteFriendCodeWatcher(this));
		nameEdit.addTextChangedListener(new InviteFriendNameWatcher(this));
		phoneEdit.addTextChangedListener(new InviteFriendPhoneWatcher(this));
		codeClearButton.setOnClickListener(this);
		nameClearButton.setOnClickListener(this);
		phoneClearButton.setOnClickListener(this);
		findViewById(R.id.btn_common).setOnClickListener(this);
		new InviteCodeTask().execute();
	}

	@Override
	public void onClick(View v) {
		if (v == codeClearButton) {
			codeEdit.setText("");
		} else if (v == nameClearButton) {
			nameEdit.setText("");
		} else if (v == phoneClearButton) {
			phoneEdit.setText("");
		} else if (v.getId() == R.id.btn_common) {
			new InviteSubmitTask().execute();
		} else {
			finish();
		}
	}

	class InviteCodeTask extends AsyncTask<Object, Object, InviteFriendResponse> {
		@Override
		protected InviteFriendResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_invite_code", ShakePlugin.userQuery(InviteFriendActivity.this),
					InviteFriendResponse.class);
		}

		@Override
		protected void onPostExecute(InviteFriendResponse result) {
			if (result != null && result.data != null) {
				((TextView) findViewById(R.id.tv_content)).setText("我的邀请码：" + result.data.invitation_code);
			}
		}
	}

	class InviteSubmitTask extends AsyncTask<Object, Object, MessageRespone> {
		@Override
		protected MessageRespone doInBackground(Object... params) {
			return ShakePlugin.post("api_invite_submit", ShakePlugin.userQuery(InviteFriendActivity.this) + "&code="
					+ codeEdit.getText() + "&name=" + nameEdit.getText() + "&phone=" + phoneEdit.getText(),
					MessageRespone.class);
		}

		@Override
		protected void onPostExecute(MessageRespone result) {
			if (result != null) {
				ToastUtil.showToast(InviteFriendActivity.this, result.message);
			}
		}
	}
}
