/*
 * Lists forum notices for the logged-in user. onCreate builds the views and a form-style request
 * body holding the login state and the page number, then runs MicrNotifTask against the notice
 * endpoint. onSuccess replaces notifList with the returned data and refreshes the adapter;
 * pull-to-refresh sends the same body again. Clicking a row's reply area opens a reply bar
 * prefilled with the poster's name and shows the keyboard. Once list scrolling settles, the
 * keyboard and the bar are hidden again.
 */
package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvenix.base.BaseAsyncTask;
import com.belvenix.base.BaseListAdapter;
import com.belvenix.base.ViewHolder;
import com.belvenix.theme.AppConfig;
import com.belvenix.response.MicrNotifData;
import com.belvenix.response.MicrNotifResponse;
import com.belvenix.response.base.BaseResponse;
import com.belvenix.util.ImageLoaders;
import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class MicrNotifActivity extends SwipeBackActivity {

	private Button leftButton;
	private Button rightButton;
	private TextView titleView;
	private InputMethodManager inputMethodManager;
	private RelativeLayout replyLayout;
	private ImageView replyPicture, replyIcon;
	private EditText replyEdit;

	BitmapUtils imageLoader;
	LayoutInflater inflater;
	SwipeRefreshLayout refreshLayout;
	private ListView listView;
	MicrNotifAdapter adapter;
	/**
	 * The same response instance is handed to every task run, both initial and refresh.
	 */
	MicrNotifResponse response = new MicrNotifResponse();
	/**
	 * The adapter is built on this same list, so the task changes it in place rather than
	 * replacing it.
	 */
	ArrayList<MicrNotifData> notifList = new ArrayList<MicrNotifData>();

	String requestBody;
	View footerView;
	String forumId;
	/**
	 * page stays 1 in this class, and requestBody is built once in onCreate, so every refresh asks
	 * for the same page.
	 */
	int page = 1;
	int pageCount = 1;

	// 刷新事件
	SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// requestBody is assigned in onCreate after initViews, and a refresh needs a user
			// gesture, so the body is already set when this runs.
			new MicrNotifTask(MicrNotifActivity.this, response).execute(
					requestBody,
					"http://api.tvapp.example/index.php?m=Api&c=Weiba&a=Weiba_notice");
		}
	};

	private void initViews() {
		leftButton = (Button) findViewById(R.id.buttonleft);
		leftButton.setVisibility(View.VISIBLE);
		rightButton = (Button) findViewById(R.id.buttonright);
		// INVISIBLE rather than GONE keeps the button's space, so the title bar layout does not
		// shift.
		rightButton.setVisibility(View.INVISIBLE);
		rightButton.setBackgroundResource(R.drawable.comment_btn);

		findViewById(R.id.title).setBackgroundColor(
				Color.parseColor(AppConfig.themeColor));

		Intent intent = getIntent();
		forumId = intent.getStringExtra("fid");

		imageLoader = ImageLoaders.getImageUtils();
		inflater = LayoutInflater.from(this);

		titleView = (TextView) findViewById(R.id.textviewtitle);
		titleView.setText(intent.getStringExtra("title"));

		footerView = LayoutInflater.from(this).inflate(
				R.layout.message_foot_more, null);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		refreshLayout.setOnRefreshListener(refreshListener);
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		listView = (ListView) findViewById(R.id.lv_microbar_detail);
		adapter = new MicrNotifAdapter(notifList, this,
				R.layout.listitem_micrnotif);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {

				// Every row opens the same screen, and no extras are passed.
				Intent intent = new Intent(MicrNotifActivity.this,
						MicrobarDetailFollowActivity.class);
				startActivity(intent);

			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Runs only when scrolling stops, hiding the keyboard and reply bar;
				// inputMethodManager and replyLayout are assigned later in initViews, but they are
				// set before any scroll can happen.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

					inputMethodManager
							.hideSoftInputFromWindow(
									view.getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
					replyLayout.setVisibility(View.GONE);
				}

			}
		});

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		/**
		 * 回复框相关
		 */
		replyLayout = (RelativeLayout) findViewById(R.id.rl_ethuifu);

		replyIcon = (ImageView) findViewById(R.id.iv_huifu);
		replyPicture = (ImageView) findViewById(R.id.iv_huifutupian);
		replyEdit = (EditText) findViewById(R.id.et_huifu);

		// The picture button starts hidden; the reply bar here carries text only.
		replyPicture.setVisibility(View.GONE);
		replyPicture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				inputMethodManager
						.hideSoftInputFromWindow(
								v.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
			}
		});

		replyIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 清除edittext
				replyEdit.setText("");
				// 关闭键盘
				inputMethodManager
						.hideSoftInputFromWindow(
								v.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);

				// The toast appears after clearing the text, and no request is made in this
				// listener.
				ToastUtil.show(MicrNotifActivity.this, "发送成功");
			}
		});

		leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	class MicrNotifTask extends BaseAsyncTask<Object, Void, Void> {
		@Override
		public void onSuccess(Object Response) {
			// removeAll with the list itself empties it, so each success replaces the contents
			// rather than appending: 20 old rows and 5 returned rows leave 5.
			notifList.removeAll(notifList);
			notifList.addAll(Arrays.asList(((MicrNotifResponse) Response).data));
			adapter.notifyDataSetChanged();
			// 停止刷新
			refreshLayout.setRefreshing(false);

		}

		public MicrNotifTask(Activity activity, BaseResponse response) {
			super(activity, response);

		}
	}

	/**
	 * Binds each notice's fields to a row and tags the row's reply area with its position, so one
	 * shared listener can find which notice was clicked.
	 */
	class MicrNotifAdapter extends BaseListAdapter<MicrNotifData> {

		public MicrNotifAdapter(List list, Context context, int layoutId) {
			super(list, context, layoutId);
		}

		@Override
		public void convert(ViewHolder holder, MicrNotifData data) {

			holder.setText(R.id.tv_username, data.username);
			holder.setText(R.id.tv_message, data.pinlunmessage);
			holder.setText(R.id.tv_time, data.time);
			holder.setText(R.id.tv_yuantie, data.yuantie);
			holder.setText(R.id.tv_tiebaname, data.Weibatitle);
			holder.setImageUrl(R.id.iv_head, data.imgUrl);
			LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_huifu);
			// The tag is rewritten on every bind, so a recycled row always carries its current
			// position.
			linearLayout.setTag(holder.getPosition());
			linearLayout.setOnClickListener(replyClickListener);

			Log.v("devlog", data.myusername);

		}

		View.OnClickListener replyClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The tag position indexes notifList directly, which works because the adapter
				// shows that same list.
				int position = (Integer) v.getTag();
				replyLayout.setVisibility(View.VISIBLE);
				// For a username "abc" the field becomes " 回复   abc : "; the caret is then moved
				// to the end so the user types after the prefix.
				replyEdit.setText(" 回复   " + notifList.get(position).username
						+ " : ");
				Editable etext = replyEdit.getText();
				Selection.setSelection(etext, etext.length());
				// The EditText is made focusable and focused before asking for the keyboard, since
				// showSoftInput acts on the focused view.
				replyEdit.setFocusable(true);
				replyEdit.setFocusableInTouchMode(true);
				replyEdit.requestFocus();
				replyEdit.findFocus();
				inputMethodManager.showSoftInput(replyEdit,
						InputMethodManager.SHOW_IMPLICIT);

			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_microbar_detail);
		initViews();

		// Produces "action=Weiba_notice&Uid=<login state>&page=1"; it is built after initViews and
		// before the first request, and the refresh listener reuses it.
		requestBody = "action=Weiba_notice&Uid=" + UserPrefs.getLoginState(getApplicationContext()) + "&page="
				+ page;

		new MicrNotifTask(this, response).execute(requestBody,
				"http://api.tvapp.example/index.php?m=Api&c=Weiba&a=Weiba_notice");
	}

}
