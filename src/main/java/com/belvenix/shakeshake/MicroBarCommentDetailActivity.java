package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Selection;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.base.BaseAsyncTask;
import com.belvenix.response.MBDF_GentiePost;
import com.belvenix.response.MBDF_Response;
import com.belvenix.response.MBDF_SubComment;
import com.belvenix.response.base.BaseResponse;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 一条跟帖和它的回复，可回复跟帖或其中一条回复
 */
public class MicroBarCommentDetailActivity extends Activity {
	Context context;
	MBDF_GentiePost post;
	String gid;
	BaseResponse mode = new BaseResponse();
	boolean replyToThread = true;
	boolean loading;
	boolean noMoreData;
	int pageIndex = 1;
	ListView listView;
	View footerView;
	TextView footerText;
	View footerProgress;
	EditText commentInput;
	List<MBDF_SubComment> subComments = new ArrayList<MBDF_SubComment>();
	BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_microbar_comment);
		context = this;
		post = (MBDF_GentiePost) getIntent().getSerializableExtra("comment");
		gid = getIntent().getStringExtra("gid");
		((TextView) findViewById(R.id.textviewtitle)).setText(post.floor + "楼");
		findViewById(R.id.buttonleft).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		Button reply = (Button) findViewById(R.id.buttonright);
		reply.setVisibility(View.VISIBLE);
		reply.setText("回复");
		reply.setOnClickListener(new ReplyResetClickListener(this));
		listView = (ListView) findViewById(R.id.lv_microbar_detail);
		View header = View.inflate(this, R.layout.item_microbar_follow, null);
		((TextView) header.findViewById(R.id.tv_name)).setText(post.nickname);
		((TextView) header.findViewById(R.id.tv_time)).setText(post.addtime);
		((TextView) header.findViewById(R.id.tv_content)).setText(post.message);
		listView.addHeaderView(header);
		footerView = View.inflate(this, R.layout.message_foot_more, null);
		footerText = (TextView) footerView.findViewById(R.id.footview_text);
		footerProgress = footerView.findViewById(R.id.pb_loading);
		adapter = new SubCommentAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SubCommentItemClickListener(this));
		listView.setOnScrollListener(new CommentDetailScrollListener(this));
		commentInput = (EditText) findViewById(R.id.et_huifu);
		commentInput.addTextChangedListener(new CommentTextWatcher(this));
		findViewById(R.id.iv_huifu).setOnClickListener(new SendCommentClickListener(this));
		loading = true;
		new LoadCommentsTask().execute();
	}

	void showReplyHint() {
		Selection.setSelection(commentInput.getText(), commentInput.getText().length());
		commentInput.requestFocus();
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(commentInput,
				InputMethodManager.SHOW_IMPLICIT);
	}

	class SubCommentViewHolder {
		final MicroBarCommentDetailActivity activity = MicroBarCommentDetailActivity.this;
		final Context context = MicroBarCommentDetailActivity.this;
		TextView name;
		TextView message;
	}

	class SubCommentAdapter extends BaseAdapter {
		public int getCount() {
			return subComments.size();
		}

		public Object getItem(int position) {
			return subComments.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			SubCommentViewHolder holder;
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_microbar_subcomment, null);
				holder = new SubCommentViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.message = (TextView) convertView.findViewById(R.id.tv_content);
				convertView.setTag(holder);
			} else {
				holder = (SubCommentViewHolder) convertView.getTag();
			}
			MBDF_SubComment comment = subComments.get(position);
			holder.name.setText(comment.nickname);
			holder.name.setOnClickListener(new CommentAuthorClickListener(holder, comment));
			holder.message.setText(Html.fromHtml(comment.message, new ResourceImageGetter(holder), null));
			holder.message.setOnTouchListener(new SpanTouchListener(holder));
			((TextView) convertView.findViewById(R.id.tv_time)).setText(comment.addtime);
			return convertView;
		}
	}

	class LoadCommentsTask extends AsyncTask<Object, Void, MBDF_Response> {
		@Override
		protected MBDF_Response doInBackground(Object... params) {
			HashMap<String, String> fields = new HashMap<String, String>();
			fields.put("pid", post.pid);
			fields.put("page", String.valueOf(pageIndex));
			return MicrobarClient.post(context, "gentie_detail", fields, null, MBDF_Response.class);
		}

		@Override
		protected void onPostExecute(MBDF_Response result) {
			loading = false;
			if (!noMoreData) {
				listView.removeFooterView(footerView);
			}
			if (result != null && result.pinlun != null && result.pinlun.length > 0 && result.pinlun[0].fpinglun != null) {
				subComments.addAll(Arrays.asList(result.pinlun[0].fpinglun));
				adapter.notifyDataSetChanged();
			}
		}
	}

	class SendCommentTask extends BaseAsyncTask<Object, Void, Void> {
		SendCommentTask(Activity activity, BaseResponse response) {
			super(activity, response);
		}

		@Override
		public void onSuccess(Object response) {
			BaseResponse result = (BaseResponse) response;
			ToastUtil.show(context, result.message);
			if ("1".equals(result.status)) {
				commentInput.setText("");
				replyToThread = true;
				setResult(RESULT_OK);
				pageIndex = 1;
				noMoreData = false;
				subComments.clear();
				adapter.notifyDataSetChanged();
				loading = true;
				new LoadCommentsTask().execute();
			}
		}
	}
}
