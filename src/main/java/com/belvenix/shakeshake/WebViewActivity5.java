package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvenix.response.UploadUGCResponse;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.HttpApi;
import com.belvenix.util.ToastUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.nio.charset.Charset;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 爆料详情页（X5 内核）及评论栏
 */
public class WebViewActivity5 extends Activity {
	static final String VIEW_URL = "http://shake-api.example/plugin.php?id=cutv_shake:ugc_view&post_id=";
	static final String COMMENT_URL = "http://shake-api.example/plugin.php?id=cutv_shake:api_ugc_comment";

	Activity thisActivity;
	WebView webView;
	WebSettings webSettings;
	View commentBar;
	View commentInputBar;
	View commentInputView;
	EditText commentEditText;
	String commentContent;
	String articleId;
	String pageUrl;
	String imageUrl;
	String pageTitle;
	String description;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		thisActivity = this;
		articleId = getIntent().getStringExtra("post_id");
		pageUrl = VIEW_URL + articleId;
		pageTitle = "爆料";
		description = "";
		((TextView) findViewById(R.id.textviewtitle)).setText(pageTitle);
		WebView5MenuClickListener listener = new WebView5MenuClickListener(this);
		int[] ids = {R.id.buttonleft, R.id.edit_comment, R.id.comment_cancel, R.id.comment_send, R.id.img_share,
				R.id.img_more};
		for (int id : ids) {
			findViewById(id).setOnClickListener(listener);
		}
		findViewById(R.id.buttonleft).setVisibility(View.VISIBLE);
		commentBar = findViewById(R.id.ll_comment);
		commentInputBar = findViewById(R.id.ll_comment2);
		commentInputView = findViewById(R.id.rl_edit_comment);
		commentEditText = (EditText) commentInputView;
		webView = (WebView) findViewById(R.id.webview);
		webSettings = webView.getSettings();
		webView.setWebViewClient(new TencentWebViewClient(this));
		webView.loadUrl(pageUrl);
	}

	void share() {
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(pageTitle);
		oks.setTitleUrl(pageUrl);
		oks.setText(pageTitle);
		oks.setUrl(pageUrl);
		oks.show(this);
	}

	class SendCommentTask5 extends AsyncTask<Object, Void, UploadUGCResponse> {
		@Override
		protected UploadUGCResponse doInBackground(Object... params) {
			try {
				HttpPost post = new HttpPost(COMMENT_URL);
				MultipartEntity entity = new MultipartEntity();
				Charset utf8 = Charset.forName("UTF-8");
				entity.addPart("tid", new StringBody(articleId, utf8));
				entity.addPart("uid", new StringBody(String.valueOf(AppPrefs.getCutvUid(thisActivity)), utf8));
				entity.addPart("username", new StringBody(AppPrefs.getNickName(thisActivity), utf8));
				entity.addPart("message", new StringBody(commentContent, utf8));
				post.setEntity(entity);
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
		protected void onPostExecute(UploadUGCResponse result) {
			if (result != null && "ok".equals(result.status)) {
				commentEditText.setText("");
				commentBar.setVisibility(View.VISIBLE);
				commentInputBar.setVisibility(View.GONE);
				webView.reload();
			}
			ToastUtil.showToast(thisActivity, result == null ? "发送失败" : result.message);
		}
	}
}
