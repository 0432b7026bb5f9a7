package com.belvenix.shakeshake;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.response.AgainstSwindleResponse;
import com.belvenix.util.HttpApi;
import com.belvenix.util.ProgressEntity;
import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;

import org.apache.http.HttpResponse;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 防骗攻略：反诈骗信息列表，以及带图片、录音的举报草稿
 */
public class AgainstSwindleActivity extends Activity implements View.OnClickListener {
	AgainstSwindleResponse swindleData;
	LinearLayout swindleLayout;
	ViewGroup audioListLayout;
	ViewGroup photoLayout;
	EditText contentEdit;
	String picDir;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_against_swindle);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.swindle_title);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		Button submit = (Button) findViewById(R.id.buttonright);
		submit.setVisibility(View.VISIBLE);
		submit.setText(R.string.swindle_submit);
		submit.setOnClickListener(this);
		swindleLayout = (LinearLayout) findViewById(R.id.content);
		photoLayout = (ViewGroup) findViewById(R.id.gridView);
		audioListLayout = (ViewGroup) findViewById(R.id.rpt_audio_container);
		contentEdit = (EditText) findViewById(R.id.editTextContent);
		picDir = getFilesDir().getAbsolutePath() + "/swindle/";
		String[] draft = new File(picDir).list();
		if (draft != null && draft.length > 0) {
			new AlertDialog.Builder(this).setMessage(R.string.swindle_draft)
					.setPositiveButton(R.string.swindle_draft_keep, new InitDraftListener(this))
					.setNegativeButton(R.string.swindle_draft_delete, new DelDraftListener(this)).show();
		} else {
			new File(picDir).mkdirs();
		}
		new SwindleLoadTask().execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonleft) {
			finish();
		} else if (UserPrefs.getLoginState(this) < 0) {
			ToastUtil.show(this, R.string.swindle_login);
		} else if (contentEdit.getText().toString().trim().length() == 0) {
			ToastUtil.show(this, R.string.swindle_empty);
		} else {
			new DownloadTask().execute(contentEdit.getText().toString().trim());
		}
	}

	/** 删除草稿中的图片与录音 */
	void delDraft() {
		photoLayout.removeAllViews();
		audioListLayout.removeAllViews();
		File[] files = new File(picDir).listFiles();
		if (files != null) {
			for (File f : files) {
				ToastUtil.deleteFile(f.getAbsolutePath());
			}
		}
		new File(picDir).mkdirs();
	}

	/** 恢复草稿：图片（不含 s_ 缩略图）与录音 */
	void initDraft() {
		photoLayout.removeAllViews();
		audioListLayout.removeAllViews();
		String[] names = new File(picDir).list();
		if (names == null) {
			return;
		}
		for (String name : names) {
			if (name.endsWith(".jpg") && !name.startsWith("s_")) {
				FrameLayout frame = new FrameLayout(this);
				frame.setTag(name.substring(0, name.length() - 4));
				TextView pic = new TextView(this);
				pic.setText(name);
				pic.setTag(picDir + name);
				pic.setOnClickListener(new OpenPicListener(this));
				Button del = new Button(this);
				del.setText(R.string.swindle_delete);
				del.setTag(frame);
				del.setOnClickListener(new DeletePhotoListener(this));
				frame.addView(pic);
				frame.addView(del, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.RIGHT));
				photoLayout.addView(frame);
			} else if (name.endsWith(".amr")) {
				FrameLayout frame = new FrameLayout(this);
				frame.setTag(picDir + name);
				TextView play = new TextView(this);
				play.setText(name);
				play.setTag(picDir + name);
				play.setOnClickListener(new AudioPlayClickListener(this));
				Button del = new Button(this);
				del.setText(R.string.swindle_delete);
				del.setTag(frame);
				del.setOnClickListener(new AudioRemoveClickListener(this));
				frame.addView(play);
				frame.addView(del, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.RIGHT));
				audioListLayout.addView(frame);
			}
		}
	}

	void showSwindles() {
		swindleLayout.removeAllViews();
		AgainstSwindleItemClickListener2 listener = new AgainstSwindleItemClickListener2(this);
		for (int i = 0; i < swindleData.data.length; i++) {
			TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_service, swindleLayout, false);
			item.setId(i);
			item.setText(swindleData.data[i].title);
			item.setOnClickListener(listener);
			swindleLayout.addView(item);
		}
	}

	class SwindleLoadTask extends AsyncTask<Object, Object, AgainstSwindleResponse> {
		@Override
		protected AgainstSwindleResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_swindle_list", ShakePlugin.userQuery(AgainstSwindleActivity.this), AgainstSwindleResponse.class);
		}

		@Override
		protected void onPostExecute(AgainstSwindleResponse result) {
			if (result == null || result.data == null) {
				ToastUtil.show(AgainstSwindleActivity.this, R.string.no_network);
				return;
			}
			swindleData = result;
			showSwindles();
		}
	}

	/** 提交举报：文字、草稿图片与录音，带上传进度 */
	class DownloadTask extends AsyncTask<String, Integer, AgainstSwindleResponse> {
		Dialog dialog;
		long totalSize;
		final List<String> picFiles = new ArrayList<String>();
		final List<String> audioFiles = new ArrayList<String>();

		@Override
		protected void onPreExecute() {
			ProgressDialog progress = new ProgressDialog(AgainstSwindleActivity.this);
			progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progress.setMessage(getString(R.string.swindle_sending));
			progress.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.swindle_hide), new DismissDialogListener(this));
			progress.show();
			dialog = progress;
			for (int i = 0; i < photoLayout.getChildCount(); i++) {
				picFiles.add(picDir + photoLayout.getChildAt(i).getTag() + ".jpg");
			}
			for (int i = 0; i < audioListLayout.getChildCount(); i++) {
				audioFiles.add((String) audioListLayout.getChildAt(i).getTag());
			}
		}

		void publishProgress(int progress) {
			publishProgress(new Integer[] {progress});
		}

		@Override
		protected AgainstSwindleResponse doInBackground(String... params) {
			try {
				Charset utf8 = Charset.forName("UTF-8");
				MultipartEntity entity = new MultipartEntity();
				entity.addPart("uid", new StringBody(String.valueOf(UserPrefs.getLoginState(AgainstSwindleActivity.this)), utf8));
				entity.addPart("username", new StringBody(String.valueOf(UserPrefs.getUserName(AgainstSwindleActivity.this)), utf8));
				entity.addPart("message", new StringBody(params[0], utf8));
				for (String pic : picFiles) {
					entity.addPart("pic", new FileBody(new File(pic)));
				}
				for (String audio : audioFiles) {
					entity.addPart("audio", new FileBody(new File(audio)));
				}
				totalSize = entity.getContentLength();
				HttpPost post = new HttpPost(ShakePlugin.URL + "api_swindle_report");
				post.setEntity(new ProgressEntity(entity, new TaskProgressListener(this), this));
				DefaultHttpClient client = new DefaultHttpClient();
				try {
					HttpResponse response = client.execute(post);
					return (AgainstSwindleResponse) HttpApi.parseJson(EntityUtils.toString(response.getEntity(), "utf-8"),
							AgainstSwindleResponse.class);
				} finally {
					client.getConnectionManager().shutdown();
				}
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			((ProgressDialog) dialog).setProgress(values[0]);
		}

		@Override
		protected void onPostExecute(AgainstSwindleResponse result) {
			dialog.dismiss();
			ToastUtil.show(AgainstSwindleActivity.this, result == null ? getString(R.string.no_network) : result.message);
			if (result != null && "ok".equals(result.status)) {
				contentEdit.setText("");
				delDraft();
			}
		}
	}
}
