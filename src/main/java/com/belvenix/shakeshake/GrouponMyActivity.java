package com.belvenix.shakeshake;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.GrouponDelteResponse;
import com.belvenix.response.GrouponMyResponse;
import com.belvenix.response.MyGrouponData;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的团购：订单列表，可取消、删除、去支付
 */
public class GrouponMyActivity extends Activity implements View.OnClickListener {
	List<MyGrouponData> orders = new ArrayList<MyGrouponData>();
	GrouponMyResponse data;
	boolean isLoading;
	int page = 1;
	ListView listView;
	View footerView;
	GrouponMyOrderAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.groupon_mine);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new GrouponMyOrderAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GrouponMyItemClickListener(this));
		listView.setOnScrollListener(new GrouponMyScrollListener(this));
		reload();
	}

	void reload() {
		page = 1;
		isLoading = true;
		new GrouponMyLoadMoreTask().execute();
	}

	public static void showOrderDialog(GrouponMyActivity activity, String orderNo, String orderstate) {
		new AlertDialog.Builder(activity)
				.setMessage("4".equals(orderstate) ? R.string.groupon_delete_order : R.string.groupon_cancel_order)
				.setPositiveButton(R.string.coupon_ok, new GrouponMyDialogListener(activity, orderstate, orderNo))
				.setNegativeButton(R.string.coupon_cancel, new GrouponMyDismissListener(activity)).show();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class GrouponMyOrderAdapter extends BaseAdapter {
		final GrouponMyActivity activity;

		GrouponMyOrderAdapter(GrouponMyActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return orders.size();
		}

		@Override
		public Object getItem(int position) {
			return orders.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_groupon_order, parent, false);
			MyGrouponData order = orders.get(position);
			((TextView) row.findViewById(R.id.tv_content)).setText(getString(R.string.groupon_order, order.goods_name,
					order.spec_quantity[0].spec + " x" + order.spec_quantity[0].qty, order.order_no, order.totalprice));
			TextView state = (TextView) row.findViewById(R.id.btn_common);
			state.setText(order.statedesc);
			state.setTag(position);
			state.setOnClickListener(new GrouponMyOrderStateClickListener(this));
			View pay = row.findViewById(R.id.bt);
			pay.setVisibility("1".equals(order.orderstate) ? View.VISIBLE : View.GONE);
			pay.setTag(position);
			pay.setOnClickListener(new GrouponMyPayClickListener(this));
			return row;
		}
	}

	class GrouponMyLoadMoreTask extends AsyncTask<Object, Object, GrouponMyResponse> {
		@Override
		protected GrouponMyResponse doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_groupon_my&page=" + page, GrouponMyResponse.class);
		}

		@Override
		protected void onPostExecute(GrouponMyResponse result) {
			isLoading = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				ToastUtil.showToast(GrouponMyActivity.this, R.string.no_network);
				return;
			}
			if (page == 1) {
				orders.clear();
			}
			data = result;
			Collections.addAll(orders, result.data);
			adapter.notifyDataSetChanged();
		}
	}

	class GrouponMyCancelOrderTask extends AsyncTask<Object, Object, GrouponDelteResponse> {
		String action = "api_groupon_cancel";

		@Override
		protected GrouponDelteResponse doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), action + "&order_no=" + params[0], GrouponDelteResponse.class);
		}

		@Override
		protected void onPostExecute(GrouponDelteResponse result) {
			if (result == null) {
				ToastUtil.showToast(GrouponMyActivity.this, R.string.no_network);
				return;
			}
			ToastUtil.showToast(GrouponMyActivity.this, result.message);
			reload();
		}
	}

	class GrouponMyDeleteOrderTask extends GrouponMyCancelOrderTask {
		GrouponMyDeleteOrderTask() {
			action = "api_groupon_delete";
		}
	}
}
