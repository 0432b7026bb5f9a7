package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvenix.myfragment.PhotoPickFragment;
import com.belvenix.response.base.BaseResponse;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发表帖子：标题、内容和相册图片
 */
public class PostTZActivity extends FragmentActivity {
	View imageLayout;
	PhotoPickFragment photoPickFragment;
	EditText titleEdit;
	EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_tz);
		((TextView) findViewById(R.id.textviewtitle)).setText("发表帖子");
		findViewById(R.id.buttonleft).setOnClickListener(new PostTZCloseListener(this));
		Button send = (Button) findViewById(R.id.buttonright);
		send.setVisibility(View.VISIBLE);
		send.setText("发送");
		send.setOnClickListener(new PostTZSubmitListener(this));
		titleEdit = (EditText) findViewById(R.id.editTextTitle);
		contentEdit = (EditText) findViewById(R.id.editTextContent);
		imageLayout = findViewById(R.id.fl_huifu_image);
		findViewById(R.id.buttonAddPic).setOnClickListener(new PostTZAlbumToggleListener(this));
	}

	class SubmitPostTask extends AsyncTask<Object, Void, BaseResponse> {
		@Override
		protected BaseResponse doInBackground(Object... params) {
			HashMap<String, String> fields = new HashMap<String, String>();
			fields.put("fid", getIntent().getStringExtra("fid"));
			fields.put("gid", getIntent().getStringExtra("gid"));
			fields.put("title", titleEdit.getText().toString());
			fields.put("message", contentEdit.getText().toString());
			return MicrobarClient.post(PostTZActivity.this, "Weiba_fatie", fields,
					new ArrayList<String>(MicrobarDetailFollowActivity.imgPathList), BaseResponse.class);
		}

		@Override
		protected void onPostExecute(BaseResponse result) {
			if (result == null) {
				ToastUtil.showToast(PostTZActivity.this, R.string.no_network);
				return;
			}
			ToastUtil.showToast(PostTZActivity.this, result.message);
			if ("1".equals(result.status)) {
				MicrobarDetailFollowActivity.imgPathList.clear();
				setResult(RESULT_OK);
				finish();
			}
		}
	}
}
