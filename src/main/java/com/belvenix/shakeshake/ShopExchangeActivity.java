package com.belvenix.shakeshake;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvenix.response.ExchangeReponse_V1;
import com.belvenix.response.ShopDetailBuyResponse;
import com.belvenix.util.ToastUtil;

/**
 * 积分兑换确认页面：显示所需积分与我的积分，确认后兑换
 */
public class ShopExchangeActivity extends Activity implements View.OnClickListener {
	String tid;
	TextView infoText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_exchange);
		tid = getIntent().getStringExtra("tid");
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.shop_exchange);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.buttonright).setOnClickListener(this);
		findViewById(R.id.buttonright).setVisibility(View.VISIBLE);
		infoText = (TextView) findViewById(R.id.tv_content);
		new BuyInfoTask().execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonleft) {
			finish();
			return;
		}
		new AlertDialog.Builder(this).setMessage(R.string.shop_exchange_confirm)
				.setPositiveButton(R.string.prompt_btn_title, new ExchangeConfirmListener(this))
				.setNegativeButton(R.string.soft_update_cancel, new ExchangeCancelListener(this)).show();
	}

	class BuyInfoTask extends AsyncTask<Object, Object, ShopDetailBuyResponse> {
		@Override
		protected ShopDetailBuyResponse doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_shop_buy_info&tid=" + tid, ShopDetailBuyResponse.class);
		}

		@Override
		protected void onPostExecute(ShopDetailBuyResponse result) {
			if (result != null && result.data != null) {
				infoText.setText(getString(R.string.shop_exchange_info, result.data.name, result.data.ext_price,
						result.data.user_credits, result.data.mail_addr));
			}
		}
	}

	class ExchangeTask extends AsyncTask<Object, Object, ExchangeReponse_V1> {
		@Override
		protected ExchangeReponse_V1 doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_shop_exchange&tid=" + tid, ExchangeReponse_V1.class);
		}

		@Override
		protected void onPostExecute(ExchangeReponse_V1 result) {
			if (result == null) {
				ToastUtil.show(ShopExchangeActivity.this, R.string.shop_exchange_failed);
				return;
			}
			ToastUtil.show(ShopExchangeActivity.this, result.message);
			if ("1".equals(result.status)) {
				((TextView) findViewById(R.id.tv_name)).setText(getString(R.string.shop_exchange_token, result.op_token));
				new BuyInfoTask().execute();
			}
		}
	}
}
