package com.belvenix.shakeshake;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvenix.response.ViolationAddResponse;
import com.belvenix.response.ViolationData;
import com.belvenix.util.ToastUtil;

/**
 * 添加车辆：号牌省份、号牌种类、车牌号、发动机号、车架号、车主
 */
public class ViolationAddActivity extends Activity implements View.OnClickListener {
	TextView optionText;
	TextView typeText;
	CharSequence[] optionItems;
	CharSequence[] typeItems;
	EditText plateEdit;
	EditText engineEdit;
	EditText frameEdit;
	EditText ownerEdit;
	String pid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_violation_add);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.violation_add);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		Button submit = (Button) findViewById(R.id.buttonright);
		submit.setVisibility(View.VISIBLE);
		submit.setText(R.string.swindle_submit);
		submit.setOnClickListener(this);
		optionItems = getResources().getTextArray(R.array.violation_provinces);
		typeItems = getResources().getTextArray(R.array.violation_types);
		optionText = (TextView) findViewById(R.id.violation_option);
		typeText = (TextView) findViewById(R.id.violation_type);
		plateEdit = (EditText) findViewById(R.id.violation_plate);
		engineEdit = (EditText) findViewById(R.id.violation_engine);
		frameEdit = (EditText) findViewById(R.id.violation_frame);
		ownerEdit = (EditText) findViewById(R.id.violation_owner);
		optionText.setOnClickListener(this);
		typeText.setOnClickListener(this);
		optionText.setText(optionItems[0]);
		typeText.setText(typeItems[0]);
		ViolationData data = (ViolationData) getIntent().getSerializableExtra("violationData");
		if (data != null) {
			pid = data.pid;
			optionText.setText(data.vehicle.substring(0, 1));
			plateEdit.setText(data.vehicle.substring(1));
			typeText.setText(data.vehicle_type);
			engineEdit.setText(data.engine_no);
			frameEdit.setText(data.frame_no);
			ownerEdit.setText(data.owner_name);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.violation_option) {
			new AlertDialog.Builder(this).setItems(optionItems, new ViolationOptionDialogListener(this)).show();
		} else if (v.getId() == R.id.violation_type) {
			new AlertDialog.Builder(this).setItems(typeItems, new ViolationTypeDialogListener(this)).show();
		} else if (v.getId() == R.id.buttonright) {
			if (plateEdit.getText().toString().trim().length() == 0) {
				ToastUtil.show(this, R.string.violation_empty);
				return;
			}
			new AlertDialog.Builder(this).setMessage(getString(R.string.violation_confirm, optionText.getText() + plateEdit.getText().toString().trim()))
					.setPositiveButton(android.R.string.ok, new ViolationSubmitDialogListener(this))
					.setNegativeButton(android.R.string.cancel, null).show();
		} else {
			finish();
		}
	}

	class SubmitViolationTask extends AsyncTask<Object, Object, ViolationAddResponse> {
		String query;

		@Override
		protected void onPreExecute() {
			query = ShakePlugin.userQuery(ViolationAddActivity.this) + "&vehicle=" + optionText.getText() + plateEdit.getText().toString().trim()
					+ "&vehicle_type=" + typeText.getText() + "&engine_no=" + engineEdit.getText().toString().trim()
					+ "&frame_no=" + frameEdit.getText().toString().trim() + "&owner_name=" + ownerEdit.getText().toString().trim() + "&pid=" + pid;
		}

		@Override
		protected ViolationAddResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_violation_add", query, ViolationAddResponse.class);
		}

		@Override
		protected void onPostExecute(ViolationAddResponse result) {
			ToastUtil.show(ViolationAddActivity.this, result == null ? getString(R.string.no_network) : result.message);
			if (result != null && "ok".equals(result.status)) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}
}
