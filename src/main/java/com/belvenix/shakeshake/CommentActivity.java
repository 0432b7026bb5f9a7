package com.belvenix.shakeshake;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.report.ui.component.imagechooser.ImgFileListActivity;
import com.belvenix.response.UploadUGCResponse;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.HttpApi;
import com.belvenix.util.ProgressEntity;
import com.belvenix.util.ToastUtil;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * 发表评论：文字加图片
 */
public class CommentActivity extends Activity {
	static final String URL = "http://shake-api.example/plugin.php?id=cutv_shake:api_ugc_comment";
	static final int PICK_PHOTO = 2;

	ViewGroup photoContainer;
	String draftDir;
	EditText contentEdit;
	String tid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		tid = getIntent().getStringExtra("tid");
		draftDir = ToastUtil.baseDir + "/comment/" + AppPrefs.getCflag(this) + "/";
		new File(draftDir).mkdirs();
		((TextView) findViewById(R.id.textviewtitle)).setText("发表评论");
		View back = findViewById(R.id.buttonleft);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		contentEdit = (EditText) findViewById(R.id.editTextContent);
		photoContainer = (ViewGroup) findViewById(R.id.ll_picture);
		findViewById(R.id.imageViewAddPic).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CommentActivity.this, ImgFileListActivity.class);
				intent.putExtra("maxCount", 9 - photoContainer.getChildCount());
				startActivityForResult(intent, PICK_PHOTO);
			}
		});
		findViewById(R.id.buttonSend).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (contentEdit.getText().toString().trim().length() == 0 && photoContainer.getChildCount() == 0) {
					ToastUtil.showToast(CommentActivity.this, R.string.replywarning);
					return;
				}
				new CommentUploadTask().execute(contentEdit.getText().toString().trim());
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
			ArrayList<String> files = data.getStringArrayListExtra("files");
			for (String path : files) {
				String name = String.valueOf(System.currentTimeMillis()) + photoContainer.getChildCount();
				if (copy(path, draftDir + name + ".jpg")) {
					addPhoto(name);
				}
			}
		}
	}

	static boolean copy(String from, String to) {
		try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	void addPhoto(String name) {
		FrameLayout row = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.ugc_pic, photoContainer, false);
		row.setTag(name);
		ImageView image = (ImageView) row.findViewById(R.id.imageViewPic);
		image.setImageBitmap(ToastUtil.decodeScaled(draftDir + name + ".jpg", 4));
		image.setTag(draftDir + name + ".jpg");
		image.setOnClickListener(new CommentShopPicListener(this));
		View del = row.findViewById(R.id.buttonDel);
		del.setTag(row);
		del.setOnClickListener(new CommentRemovePhotoListener(this));
		photoContainer.addView(row);
	}

	class CommentUploadTask extends AsyncTask<String, Number, UploadUGCResponse> {
		Dialog progressDialog;
		long totalSize;
		final ArrayList<String> photoNames = new ArrayList<String>();

		@Override
		protected void onPreExecute() {
			ProgressDialog dialog = new ProgressDialog(CommentActivity.this);
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			dialog.setMessage("正在发送...");
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "隐藏", new CommentCancelDialogListener(this));
			dialog.show();
			progressDialog = dialog;
			for (int i = 0; i < photoContainer.getChildCount(); i++) {
				photoNames.add((String) photoContainer.getChildAt(i).getTag());
			}
		}

		void publishProgress(Integer[] values) {
			super.publishProgress((Number[]) values);
		}

		@Override
		protected UploadUGCResponse doInBackground(String... params) {
			try {
				Charset utf8 = Charset.forName("UTF-8");
				MultipartEntity entity = new MultipartEntity();
				entity.addPart("tid", new StringBody(String.valueOf(tid), utf8));
				entity.addPart("uid", new StringBody(String.valueOf(AppPrefs.getCutvUid(CommentActivity.this)), utf8));
				entity.addPart("username", new StringBody(AppPrefs.getNickName(CommentActivity.this), utf8));
				entity.addPart("message", new StringBody(params[0], utf8));
				for (String name : photoNames) {
					entity.addPart("pic", new FileBody(new File(draftDir + name + ".jpg")));
				}
				totalSize = entity.getContentLength();
				HttpPost post = new HttpPost(URL);
				post.setEntity(new ProgressEntity(entity, new CommentTaskProgressListener(this), this));
				DefaultHttpClient client = new DefaultHttpClient();
				try {
					HttpResponse response = client.execute(post);
					return (UploadUGCResponse) HttpApi.parseJson(EntityUtils.toString(response.getEntity(), "utf-8"),
							UploadUGCResponse.class);
				} finally {
					client.getConnectionManager().shutdown();
				}
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onProgressUpdate(Number... values) {
			((ProgressDialog) progressDialog).setProgress(values[0].intValue());
		}

		@Override
		protected void onPostExecute(UploadUGCResponse result) {
			progressDialog.dismiss();
			ToastUtil.showToast(CommentActivity.this, result == null ? "发送失败" : result.message);
			if (result != null && "ok".equals(result.status)) {
				for (int i = 0; i < photoContainer.getChildCount(); i++) {
					String name = (String) photoContainer.getChildAt(i).getTag();
					ToastUtil.deleteFile(draftDir + name + ".jpg");
				}
				setResult(RESULT_OK);
				finish();
			}
		}
	}
}
