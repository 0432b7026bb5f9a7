package com.belvenix.myfragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.response.UploadUGCResponse;
import com.belvenix.shakeshake.R;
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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * 爆料上传：本地草稿目录里的图片、音频、视频，连同标题和内容一起上传
 */
public class UploadFragment extends Fragment {
	static final String URL = "http://shake-api.example/plugin.php?id=cutv_shake:api_upload_ugc";

	Context context;
	AsyncTask runningTask;
	ViewGroup picContainer;
	ViewGroup audioContainer;
	ViewGroup videoContainer;
	View picLabel;
	View audioLabel;
	View videoLabel;
	EditText titleEdit;
	EditText contentEdit;
	String fileDir;
	LayoutInflater inflater;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		this.inflater = inflater;
		fileDir = ToastUtil.baseDir + "/ugc/" + AppPrefs.getCflag(context) + "/";
		new File(fileDir).mkdirs();
		View view = inflater.inflate(R.layout.fragment_upload, container, false);
		titleEdit = (EditText) view.findViewById(R.id.editTextTitle);
		contentEdit = (EditText) view.findViewById(R.id.editTextContent);
		picContainer = (ViewGroup) view.findViewById(R.id.ll_picture);
		audioContainer = (ViewGroup) view.findViewById(R.id.ugc_audio_container);
		videoContainer = (ViewGroup) view.findViewById(R.id.ugc_video_container);
		picLabel = view.findViewById(R.id.ugc_pic_label);
		audioLabel = view.findViewById(R.id.ugc_audio_label);
		videoLabel = view.findViewById(R.id.ugc_video_label);
		view.findViewById(R.id.buttonSend).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(context).setMessage("确定上传吗？")
						.setPositiveButton("确定", new ConfirmClickListener(UploadFragment.this))
						.setNegativeButton("取消", new CancelClickListener(UploadFragment.this)).show();
			}
		});
		reload();
		return view;
	}

	/** 按草稿目录重建图片、音频、视频列表 */
	void reload() {
		picContainer.removeAllViews();
		audioContainer.removeAllViews();
		videoContainer.removeAllViews();
		String[] names = new File(fileDir).list();
		if (names != null) {
			Arrays.sort(names);
			for (String name : names) {
				if (name.startsWith("s_") || name.startsWith("v_")) {
					continue;
				}
				if (name.endsWith(".jpg")) {
					String id = name.substring(0, name.length() - 4);
					FrameLayout row = (FrameLayout) inflater.inflate(R.layout.ugc_pic, picContainer, false);
					ImageView image = (ImageView) row.findViewById(R.id.imageViewPic);
					String thumb = new File(fileDir + "s_" + name).exists() ? fileDir + "s_" + name : fileDir + name;
					image.setImageBitmap(ToastUtil.decodeScaled(thumb, 2));
					image.setTag(fileDir + name);
					image.setOnClickListener(new UgcPicOpenClickListener(this));
					addRow(picContainer, row, id, new LocalPicRemoveClickListener(this));
				} else if (name.endsWith(".txt")) {
					addRow(videoContainer, mediaRow(videoContainer, readLine(fileDir + name)), name.substring(0,
							name.length() - 4), new LocalVideoRemoveClickListener(this));
				} else if (name.endsWith(".amr") || name.endsWith(".mp3") || name.endsWith(".m4a")) {
					FrameLayout row = mediaRow(audioContainer, name);
					row.findViewById(R.id.ugc_media_name).setTag(fileDir + name);
					row.findViewById(R.id.ugc_media_name).setOnClickListener(new AudioPlayClickListener(this));
					addRow(audioContainer, row, fileDir + name, new LocalAudioRemoveClickListener(this));
				}
			}
		}
		picLabel.setVisibility(picContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
		audioLabel.setVisibility(audioContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
		videoLabel.setVisibility(videoContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
	}

	FrameLayout mediaRow(ViewGroup parent, String text) {
		FrameLayout row = (FrameLayout) inflater.inflate(R.layout.ugc_media, parent, false);
		((TextView) row.findViewById(R.id.ugc_media_name)).setText(text);
		return row;
	}

	void addRow(ViewGroup parent, FrameLayout row, String tag, View.OnClickListener remove) {
		row.setTag(tag);
		View del = row.findViewById(R.id.buttonDel);
		del.setTag(row);
		del.setOnClickListener(remove);
		parent.addView(row);
	}

	/** 视频草稿（.txt）里记着视频文件的路径 */
	static String readLine(String path) {
		try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
			return reader.readLine();
		} catch (Exception e) {
			return null;
		}
	}

	void onConfirmed() {
		UploadTask task = new UploadTask(this);
		runningTask = task;
		task.execute(titleEdit.getText().toString().trim(), contentEdit.getText().toString().trim());
	}

	void onCancelled() {
		ToastUtil.showToast(context, "已取消上传");
	}

	class UploadTask extends AsyncTask<String, Number, UploadUGCResponse> {
		final UploadFragment uploadFragment;
		Dialog progressDialog;
		long totalSize;

		UploadTask(UploadFragment fragment) {
			uploadFragment = fragment;
		}

		@Override
		protected void onPreExecute() {
			ProgressDialog dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			dialog.setMessage("正在上传...");
			dialog.setCancelable(false);
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new CancelTaskDialogListener(this));
			dialog.show();
			progressDialog = dialog;
		}

		void publishProgress(Integer[] values) {
			super.publishProgress((Number[]) values);
		}

		@Override
		protected UploadUGCResponse doInBackground(String... params) {
			try {
				Charset utf8 = Charset.forName("UTF-8");
				MultipartEntity entity = new MultipartEntity();
				entity.addPart("uid", new StringBody(String.valueOf(AppPrefs.getCutvUid(context)), utf8));
				entity.addPart("username", new StringBody(AppPrefs.getNickName(context), utf8));
				entity.addPart("subject", new StringBody(params[0], utf8));
				entity.addPart("content", new StringBody(params[1], utf8));
				for (int i = 0; i < picContainer.getChildCount(); i++) {
					entity.addPart("pic", new FileBody(new File(fileDir + picContainer.getChildAt(i).getTag() + ".jpg")));
				}
				for (int i = 0; i < audioContainer.getChildCount(); i++) {
					entity.addPart("audio", new FileBody(new File((String) audioContainer.getChildAt(i).getTag())));
				}
				for (int i = 0; i < videoContainer.getChildCount(); i++) {
					String video = readLine(fileDir + videoContainer.getChildAt(i).getTag() + ".txt");
					if (video != null) {
						entity.addPart("video", new FileBody(new File(video)));
					}
				}
				totalSize = entity.getContentLength();
				HttpPost post = new HttpPost(URL);
				post.setEntity(new ProgressEntity(entity, new ProgressForwarder(this), this));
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
			if (progressDialog != null) {
				((ProgressDialog) progressDialog).setProgress(values[0].intValue());
			}
		}

		@Override
		protected void onPostExecute(UploadUGCResponse result) {
			runningTask = null;
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (result != null && "ok".equals(result.status)) {
				for (String name : new File(fileDir).list()) {
					ToastUtil.deleteFile(fileDir + name);
				}
				titleEdit.setText("");
				contentEdit.setText("");
				new AlertDialog.Builder(context).setMessage(result.message)
						.setPositiveButton("确定", new ReloadClickListener(uploadFragment)).show();
			} else {
				ToastUtil.showToast(context, result == null ? "上传失败" : result.message);
			}
		}
	}
}
