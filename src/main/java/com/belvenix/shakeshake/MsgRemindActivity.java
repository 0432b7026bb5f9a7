/*
 * Shows message notifications for the logged-in user. onCreate sets up the title bar and sends the
 * login state to the xiaoxintx endpoint. When the task succeeds, the returned items are added to
 * dataList and only then is the adapter created and attached. Rows flagged "0" are drawn grey at
 * size 15, and rows flagged "1" get the layout's original text style back.
 */
package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.base.BaseAsyncTask;
import com.belvenix.base.BaseListAdapter;
import com.belvenix.base.ViewHolder;
import com.belvenix.theme.AppConfig;
import com.belvenix.response.MsgRemindData;
import com.belvenix.response.MsgRemindResponse;
import com.belvenix.response.base.BaseResponse;
import com.belvenix.util.UserPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class MsgRemindActivity extends SwipeBackActivity {

	Button leftButton;
	Button rightButton;
	TextView titleView;
	ListView listView;
	/**
	 * Items are appended on success; onCreate runs the task once, so the list is filled once per
	 * screen.
	 */
	List<MsgRemindData> dataList = new ArrayList<MsgRemindData>();
	MsgRemindResponse response = new MsgRemindResponse();
	MsgRemindAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_microbar_search);

		leftButton = (Button) findViewById(R.id.buttonleft);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rightButton = (Button) findViewById(R.id.buttonright);
		rightButton.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.textviewtitle);
		titleView.setText("消息通知");

		findViewById(R.id.title).setBackgroundColor(
				Color.parseColor(AppConfig.themeColor));

		listView = (ListView) findViewById(R.id.lv_microbar_search);
		String requestBody = "&action=xiaoxintx&Uid=" + UserPrefs.getLoginState(getApplicationContext());
		new MsgRemindTask(this, response).execute(requestBody,
				"http://api.tvapp.example/index.php?m=Api&c=Weiba&a=xiaoxintx");
	}

	class MsgRemindTask extends BaseAsyncTask<Object, Void, Void> {

		public MsgRemindTask(Activity activity, BaseResponse response) {
			super(activity, response);
		}

		@Override
		public void onSuccess(Object Response) {
			dataList.addAll(Arrays
					.asList(((MsgRemindResponse) Response).data));

			// The list has no adapter until data arrives, so it stays empty while the request
			// runs.
			adapter = new MsgRemindAdapter(dataList, MsgRemindActivity.this,
					R.layout.lv_item_msgremind);
			listView.setAdapter(adapter);
		}
	}

	class MsgRemindAdapter extends BaseListAdapter<MsgRemindData> {

		public MsgRemindAdapter(List list, Context context, int layoutId) {
			super(list, context, layoutId);
		}

		@Override
		public void convert(ViewHolder holder, MsgRemindData data) {

			holder.setText(R.id.tv_time, data.time);

			// Rows are recycled, so a view greyed for a "0" item may come back for a "1" item; the
			// original colours and pixel size saved in the tag are put back first. Any flag other
			// than "0" or "1" leaves the message text untouched.
			if (data.flage.equals("1")) {
				TextView textView = (TextView) holder.getView(R.id.tv_message);
				Object[] defaults = (Object[]) textView.getTag();
				if (defaults != null) {
					textView.setTextColor((ColorStateList) defaults[0]);
					// PX is used because getTextSize returned the size in pixels when it was
					// saved.
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) defaults[1]);
				}
				holder.setText(R.id.tv_message, data.message);
			} else if (data.flage.equals("0")) {
				TextView textView = (TextView) holder.getView(R.id.tv_message);
				// Saved only the first time, before any greying, so the tag always holds the
				// layout's own style and not the grey one.
				if (textView.getTag() == null) {
					textView.setTag(new Object[] { textView.getTextColors(), textView.getTextSize() });
				}
				textView.setTextColor(0xaaaaaaaa);
				// Without a unit argument setTextSize uses sp, so this is 15sp, unlike the pixel
				// value restored above.
				textView.setTextSize(15);
				textView.setText(data.message);
			}

			Log.v("devlog", data.message);
		}

	}
}
