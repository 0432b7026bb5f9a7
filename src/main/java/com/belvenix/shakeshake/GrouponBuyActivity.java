package com.belvenix.shakeshake;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvenix.response.GrouponAddrScoreRespon;
import com.belvenix.response.GrouponBuyResponse;
import com.belvenix.response.GrouponDetailSpecData;
import com.belvenix.util.ToastUtil;

/**
 * 团购下单：数量、积分抵扣，提交后进入支付页
 */
public class GrouponBuyActivity extends Activity implements View.OnClickListener {
	GrouponDetailSpecData spec;
	long amount = 1;
	long maxAmount;
	long limitAmount;
	EditText amountView;
	GrouponAddrScoreRespon priceInfo;
	int creditsLimit;
	EditText creditsInput;
	long creditsUsed;
	float deductionValue;
	TextView creditsDeduction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groupon_buy);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.groupon_buy);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.bt).setOnClickListener(this);
		spec = (GrouponDetailSpecData) getIntent().getSerializableExtra("spec");
		maxAmount = Long.parseLong(spec.stock);
		limitAmount = getIntent().getLongExtra("limit", 0);
		creditsLimit = Integer.parseInt(getIntent().getStringExtra("credits"));
		((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name") + "  " + spec.spec);
		amountView = (EditText) findViewById(R.id.et_amount);
		amountView.setText("" + amount);
		amountView.addTextChangedListener(new GrouponBuyAmountWatcher(this));
		amountView.setOnEditorActionListener(new GrouponBuyEditorActionListener(this));
		creditsInput = (EditText) findViewById(R.id.et_credits);
		creditsInput.setEnabled(false);
		creditsInput.setOnEditorActionListener(new GrouponBuyEditorDoneListener(this));
		creditsDeduction = (TextView) findViewById(R.id.tv_deduction);
		ChangePrice();
		new AddrScoreTask().execute();
	}

	void ChangePrice() {
		float total = Float.parseFloat(spec.group_price) * amount - (creditsUsed > 0 ? deductionValue : 0);
		((TextView) findViewById(R.id.tv_sum)).setText(getString(R.string.groupon_total, total));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonleft) {
			finish();
		} else {
			new AlertDialog.Builder(this).setMessage(R.string.groupon_confirm)
					.setPositiveButton(R.string.coupon_ok, new GrouponBuyConfirmListener(this))
					.setNegativeButton(R.string.coupon_cancel, new GrouponBuyCancelListener(this)).show();
		}
	}

	class AddrScoreTask extends AsyncTask<Object, Object, GrouponAddrScoreRespon> {
		@Override
		protected GrouponAddrScoreRespon doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_groupon_addr_score", GrouponAddrScoreRespon.class);
		}

		@Override
		protected void onPostExecute(GrouponAddrScoreRespon result) {
			if (result == null || result.data == null) {
				ToastUtil.showToast(GrouponBuyActivity.this, result == null ? getString(R.string.no_network) : result.message);
				return;
			}
			priceInfo = result;
			((TextView) findViewById(R.id.tv_address)).setText(result.data.address_street);
			((TextView) findViewById(R.id.tv_message)).setText(getString(R.string.groupon_credits, result.data.credits, result.data.ratio));
			creditsInput.addTextChangedListener(new GrouponBuyCreditWatcher(GrouponBuyActivity.this));
			creditsInput.setEnabled(true);
		}
	}

	class GrouponBuySubmitTask extends AsyncTask<Object, Object, GrouponBuyResponse> {
		@Override
		protected GrouponBuyResponse doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_groupon_buy&groupid=" + getIntent().getStringExtra("groupid")
					+ "&spec_id=" + spec.spec_id + "&qty=" + amount + "&credits=" + creditsUsed, GrouponBuyResponse.class);
		}

		@Override
		protected void onPostExecute(GrouponBuyResponse result) {
			if (result == null) {
				ToastUtil.showToast(GrouponBuyActivity.this, R.string.no_network);
				return;
			}
			ToastUtil.showToast(GrouponBuyActivity.this, result.message);
			if (result.data == null || !"1".equals(result.data.error_code)) {
				return;
			}
			if (result.data.is_payment == 1 && !TextUtils.isEmpty(result.data.payment_url)) {
				Intent intent = new Intent(GrouponBuyActivity.this, YeePayWebViewActivity.class);
				intent.putExtra("payment_url", result.data.payment_url);
				startActivity(intent);
			}
			finish();
		}
	}
}
