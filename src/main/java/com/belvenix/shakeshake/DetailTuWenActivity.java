/*
 * Shows a gallery article as a swipeable set of images with a caption, page counter and comment
 * bar. initview reads the article id, share data and comment flag from the launching Intent and
 * binds the views. getImageInfo, started from initdata, uses newsId, bitmapUtils and those views,
 * so initview must have run first. Its callback builds one ImageView per image, fills the title,
 * date and counters, and attaches an ImagePagerAdapter over the list. The page listener then reads
 * captions from the stored response, and posting a comment updates the comment count kept in
 * AppConfig.
 */
package com.belvenix.shakeshake;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.belvenix.api.ApiRequests;
import com.belvenix.base.BaseActivity;
import com.belvenix.comment.Content.NewsDetialCommentResponse;
import com.belvenix.comment.activity.CommentMainActivity;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.response.entity.ImageListBean;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.ImageLoaders;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.LoadingUtil;
import com.belvenix.util.LogUtil;
import com.belvenix.util.ToastUtil;
import com.lidroid.xutils.BitmapUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

/**
 * initview, initlistener and initdata override BaseActivity hooks, and the methods marked
 * JavascriptInterface expose share and user data to page scripts.
 */
@NBSInstrumented
public class DetailTuWenActivity extends BaseActivity implements OnClickListener {

	private EditText commentEdit;  //首页评论
	private Button shareButton;
	private LinearLayout commentLayout;
	private RelativeLayout inputLayout;
	private EditText replyEdit;
	private TextView sendView;
	private ViewPager viewPager;
	private TextView cancelView;
	private TextView commentCountView;
	private TextView titleView;
	private TextView messageView;
	private TextView timeView;
	private TextView currentPageView;
	private TextView totalPageView;

	/**
	 * Holds one ImageView per returned image, in response order, with each view's id set to its
	 * index. ImagePagerAdapter reads this list directly, and getImageInfo only appends to it.
	 */
	ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
	private ImagePagerAdapter pagerAdapter;
	private BitmapUtils bitmapUtils;
	private DetailTuWenActivity activity;
	private String shareUrl;
	private String title;
	private String newsId;
	private String catalogId;
	private String url;
	private String description;
	private String shareExtra;
	private String imageUrl;
	/**
	 * The comment bar is hidden only when this is exactly "0".
	 */
	private String commentFlag;
	private String authorId;
	private Button moreButton;
	private String commentText;
	/**
	 * Starts as an empty bean in initview and is replaced only by a response whose returnCode is
	 * "0000". The page listener takes its captions from here.
	 */
	private ImageListBean imageListBean;

	ImageView backView;

	/**
	 * Shows a toast and returns before any dialog opens when url or title is empty. Otherwise it
	 * builds the one-key share dialog, using the title as the text when description is empty.
	 */
	private void share(String title, String description, String url, String imgeUrl) {
		LogUtil.logInfo(LogUtil.getCallerFileName(), "=====shareurl：" + url);
		LogUtil.logInfo(LogUtil.getCallerFileName(), "=====title：" + title);
		OnekeyShare oks = new OnekeyShare();
		if(TextUtils.isEmpty(url)){
			ToastUtil.show(activity, "地址不能为空");
			return;
		}else if(TextUtils.isEmpty(title)){
			ToastUtil.show(activity, "标题不能为空");
			return;
		}
		if(shareExtra == null || TextUtils.isEmpty(shareExtra)){
			shareExtra ="";
		}
		oks.disableSSOWhenAuthorize();
		oks.setTitle(title);
		oks.setTitleUrl(url);
		if(TextUtils.isEmpty(description)){
			oks.setText(title);
		}else{
			oks.setText(description);
		}
		oks.setUrl(url);
		oks.setComment("我是测试评论文本");
		oks.setImageUrl(imgeUrl);
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(url);
		// Applied per platform when the user picks a target, after the generic fields above are
		// set.
		oks.setShareContentCustomizeCallback(new WeiboShareCustomizer());
		oks.show(activity);
	}

	/**
	 * Only for Sina Weibo, the share text becomes the Intent's shareUrl instead of the description
	 * or title, whatever url was passed to share.
	 */
	private class WeiboShareCustomizer implements ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, ShareParams paramsToShare) {
			if (SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText(shareUrl);
			}
		}
	};
	/**
	 * Updates the caption and page counter when a page is selected. Scrolling callbacks are left
	 * empty.
	 */
	OnPageChangeListener listener = new OnPageChangeListener() {

		@Override
		public void onPageSelected(int arg0) {
			if(imageListBean != null && imageListBean.returnData != null && imageListBean.returnData.image != null &&
					imageListBean.returnData.image.size()!= 0 && imageListBean.returnData.image.size()>= arg0){
				messageView.setText(imageListBean.returnData.image.get(arg0).note);
				currentPageView.setText(Integer.toString(arg0 + 1));
			}

		}

		@Override
		public void onPageScrolled(final int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	@Override
	public void initdata() {
		// Clears the shared count first, so the count view stays blank unless the response carries
		// a count other than empty or "0".
		AppConfig.commentCount = "";
		getImageInfo();
	}

	@Override
	public void initlistener() {
		backView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				DetailTuWenActivity.this.finish();
			}
		});

		// Registered once. The adapter is attached later by the detail callback.
		viewPager.setOnPageChangeListener(listener);
	}

	@Override
	public void initview() {
		setContentView(R.layout.activity_tuwendetail);
		activity = this;
		// Gives the page listener a non-null bean to check before the detail response arrives.
		imageListBean = new ImageListBean();

		shareUrl = getIntent().getStringExtra("shareurl");
		imageUrl =getIntent().getStringExtra("imgUrl");
		title = getIntent().getStringExtra("title");
		newsId = getIntent().getStringExtra("newid");
		catalogId = getIntent().getStringExtra("catalogId");
		commentFlag = getIntent().getStringExtra("commentFlag");
		url = getIntent().getStringExtra("url");
		description =getIntent().getStringExtra("description");
		authorId = getIntent().getStringExtra("authorId");

		backView = (ImageView) findViewById(R.id.iv_left);
		commentEdit = (EditText) findViewById(R.id.edit_comment);
		commentEdit.setOnClickListener(this);
		commentCountView = (TextView)findViewById(R.id.tv_sum);
		commentCountView.setOnClickListener(this);
		moreButton = (Button) findViewById(R.id.img_more);
		moreButton.setOnClickListener(this);
		commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
		inputLayout = (RelativeLayout) findViewById(R.id.ll_comment2);
		inputLayout.setOnClickListener(this);
		// A null, empty or any other flag value keeps the comment bar visible.
		if(!TextUtils.isEmpty(commentFlag) && commentFlag.equals("0")){
			commentLayout.setVisibility(View.GONE);
		}else{
			commentLayout.setVisibility(View.VISIBLE);
		}
		sendView = (TextView) findViewById(R.id.comment_send);
		sendView.setOnClickListener(this);
		cancelView = (TextView) findViewById(R.id.comment_cancel);
		cancelView.setOnClickListener(this);
		shareButton = (Button) findViewById(R.id.img_share);
		shareButton.setOnClickListener(this);
		// The share button is hidden here, so sharing is reached only through jsCallShare.
		shareButton.setVisibility(View.GONE);
		replyEdit = (EditText) findViewById(R.id.rl_edit_comment);
		replyEdit.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		messageView = (TextView) findViewById(R.id.tv_message);
		timeView = (TextView) findViewById(R.id.tv_time);
		currentPageView = (TextView) findViewById(R.id.curpage);
		totalPageView = (TextView) findViewById(R.id.totalpage);
		viewPager = (ViewPager) findViewById(R.id.vp_tuwen);
		bitmapUtils = ImageLoaders.getImageUtils();
	}

	/**
	 * Passes the script's values to share and records a share event with newsId. It returns true
	 * even when share stops on an empty link or title.
	 */
	@JavascriptInterface
	public boolean jsCallShare(String title, String content, String link, String image){
		share(title,content,link,image);
		AnalyticsUtil.recordNewsEvent(activity, "onShare", "分享", title, link, newsId + "");
		return true;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			// The count label and the more button both open the comment list. newsId must parse as
			// a decimal int, and an empty id does nothing.
			case R.id.tv_sum: //进入评论列表
			case R.id.img_more:
				if (!TextUtils.isEmpty(newsId)) {
					CommentMainActivity. actionStart(activity, Integer.parseInt(newsId));
				}
				break;
			case R.id.img_share:
				share(title,description,shareUrl,imageUrl);
				AnalyticsUtil.recordNewsEvent(activity, "onShare", "分享", title, shareUrl, newsId);
				break;

			case R.id.edit_comment:

				// Swaps the prompt bar for the input panel, then focuses the reply field and
				// forces the soft keyboard up so typing can start at once.
				commentLayout.setVisibility(View.GONE);
				inputLayout.setVisibility(View.VISIBLE);
				replyEdit.requestFocus();
				InputMethodManager imm = (InputMethodManager)
						getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(replyEdit, InputMethodManager.SHOW_FORCED);
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
						InputMethodManager.HIDE_IMPLICIT_ONLY);

				break;

			case R.id.comment_send: //发送评论
				// Users whose type is at or above AppConfig.commentLevel may post. Below that level,
				// type 1 goes to login and any other type goes to the phone-binding screen.
				if(UserManager.getInstance().getUserType() >= AppConfig.commentLevel){
					sendComment();
				}else{
					if(UserManager.getInstance().getUserType() == 1){
						IntentLauncher.startLoginActivity(activity);
					}else{
						IntentLauncher.startBindNumActivity(activity);
					}
				}
				// Recorded on every tap, whether the comment was sent or the user was redirected.
				AnalyticsUtil.recordEventWithUrl(activity, "onSend", "发评论", title, url);
				break;

			case R.id.comment_cancel:  //取消评论
				// Reverses the edit_comment case: restores the prompt bar, hides the panel and
				// closes the keyboard using the cancel view's window token.
				commentLayout.setVisibility(View.VISIBLE);
				inputLayout.setVisibility(View.GONE);
				InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm2.hideSoftInputFromWindow(cancelView.getWindowToken(), 0);
				break;

			case R.id.rl_edit_comment:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsUtil.resumeAnalytics(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsUtil.pauseAnalytics(this);
	}

	/**
	 * 发送评论
	 */
	public void sendComment() {
		InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm2.hideSoftInputFromWindow(cancelView.getWindowToken(), 0);
		// The text is trimmed before measuring. 199 characters are sent, while 200 or more show
		// the warning. An empty string also passes this check.
		commentText = replyEdit.getText().toString().trim();
		if(commentText.length()<200){
			setComment();
		}else {
			ToastUtil.show(activity,R.string.replywarning);
		}
	}

	/**
	 * 发送评论请求
	 */
	public void setComment() {
		// Builds the device label from manufacturer and model joined by a space.
		String appModel = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
		String distName = UserManager.getInstance().getInterfaceUserName();
		// newsId must be a decimal integer string here, as in the comment-list case.
		int newid =  Integer.parseInt(newsId);
		String uid = UserManager.getInstance().getInterfaceUid();
		String userHead = AppPrefs.getUserHead(activity);
		ApiRequests.addComment(activity, userHead, commentText, appModel, 0, null,
				distName, newid, 1, uid, new JsonCallback<NewsDetialCommentResponse>() {
					@Override
					protected void onStart(String url, String tag) {
						// The loading overlay shown here is dismissed in onFinish.
						LoadingUtil.show(activity);
					}

					@Override
					protected void onFinish() {
						super.onFinish();
						LoadingUtil.dismiss();
					}

					@Override
					protected void onSuccess(boolean success, NewsDetialCommentResponse data, int responseCode, String returnCode, String returnDesc, Object extra) {
						handleResponse(success, data, responseCode, returnCode, returnDesc, extra);
					}
					protected void handleResponse(boolean success, NewsDetialCommentResponse data, int responseCode, String returnCode, String returnDesc, Object extra) {
						// A null body or empty returnCode falls through to the generic failure
						// toast.
						if (data != null && !TextUtils.isEmpty(data.returnCode)) {
							Log.i("SendComment", "---status:" + data.returnCode);
							// "0000" marks success. The input is cleared, the prompt bar returns
							// and the server's message is shown.
							if (data.returnCode.equals("0000")) {
								replyEdit.setText("");
								inputLayout.setVisibility(View.GONE);
								commentLayout.setVisibility(View.VISIBLE);
								ToastUtil.show(activity, data.returnDesc);
								// A count of 0 keeps the earlier AppConfig value. A response count
								// of 5 sets it to "5", and the label is then refreshed from
								// AppConfig either way.
								if (data.returnData.commentCount != 0) {
									int sum = data.returnData.commentCount;
									AppConfig.commentCount = "" + sum;
								}
								commentCountView.setText(AppConfig.commentCount);

							} else {
								ToastUtil.show(activity, data.returnDesc);
							}
						} else {
							ToastUtil.show(activity, "评论发送失败");
						}
					}
				});
	}
	/**
	 * 获取图集
	 */
	public void getImageInfo() {
		LogUtil.logInfo(LogUtil.getCallerInfo(), "=====图集接口参数newid：" + newsId);
		ApiRequests.getArticleDetail(activity, newsId, new  JsonCallback<ImageListBean>(){
			@Override
			protected void onStart(String url, String tag) {
				LoadingUtil.show(activity);
			}

			@Override
			protected void onFinish() {
				super.onFinish();
				LoadingUtil.dismiss();
			}

			@Override
			protected void onSuccess(boolean success, ImageListBean data, int responseCode, String returnCode, String returnDesc, Object extra) {
				handleResponse(success, data, responseCode, returnCode, returnDesc, extra);
			}
			protected void handleResponse(boolean success, ImageListBean data, int responseCode, String returnCode, String returnDesc, Object extra) {
				// Any missing body, returnData or returnCode hides the comment count view instead
				// of showing a toast.
				if (data != null && data.returnData != null && data.returnCode != null) {
					if (data.returnCode.equals("0000")) {
						imageListBean = data;
						// Only a non-empty count other than "0" replaces the value cleared in
						// initdata.
						if (!TextUtils.isEmpty(data.returnData.commentcount)
								&& !data.returnData.commentcount.equals("0")) {
							String commentCountString = data.returnData.commentcount;
							AppConfig.commentCount = commentCountString;
						}
						commentCountView.setText(AppConfig.commentCount);
						if (data.returnData.image != null
								&& data.returnData.image.size() >= 0) {
							for (int i = 0; i < data.returnData.image.size(); i++) {
								ImageView imageView = new ImageView(
										DetailTuWenActivity.this);
								// The id equals the image's index in the response.
								imageView.setId(i);
								if (data.returnData.image.size() > i) {
									// Hands the image URL to bitmapUtils, which displays it into
									// the new view.
									bitmapUtils.display(
											imageView,
											data.returnData.image.get(i).image);
								}
								imageViews.add(imageView);
							}
							// The first caption is shown here because no page-selected event fires
							// for the initial page.
							if (data.returnData.image.size() > 0) {
								messageView
										.setText(data.returnData.image
												.get(0).note);
							}
							titleView.setText(data.returnData.title);
							if (!TextUtils.isEmpty(data.returnData.publishdate)) {
								timeView.setText(data.returnData.publishdate);
							}
							// The counter starts at the first page. Six images show "1" and "6".
							currentPageView.setText(Integer.toString(1));
							totalPageView.setText(Integer
									.toString(data.returnData.image
											.size()));
							// The adapter is created only after the list is filled, so getCount
							// reports every page when it is attached.
							pagerAdapter = new ImagePagerAdapter();
							viewPager.setAdapter(pagerAdapter);
							pagerAdapter.notifyDataSetChanged();
						}

					} else {
						ToastUtil.show(activity, data.returnDesc);
					}

				} else {
					commentCountView.setVisibility(View.GONE);
				}
			}
		});
	}

	@JavascriptInterface
	public String getAppName(){
		// Returns a fixed identifier to page scripts.
		return "Android-YiShenZhen";
	}

	@JavascriptInterface
	public String getUid(){
		// Forwards the current user's interface uid from UserManager.
		return UserManager.getInstance().getInterfaceUid();
	}

	@JavascriptInterface
	public String getUserInfo(){
		// Returns the stored user info, or "" when it is null or empty.
		if (!TextUtils.isEmpty(AppPrefs.getUserInfo(this))){
			return AppPrefs.getUserInfo(this);
		}
		return "";
	}

	@JavascriptInterface
	public String getMobile(){
		// Same rule as getUserInfo: the stored mobile number, or "" when none is stored.
		if(!TextUtils.isEmpty(AppPrefs.getUserMobile(this))){
			return AppPrefs.getUserMobile(this);
		}
		return "";
	}

	/**
	 * Serves the prebuilt ImageViews as pages. instantiateItem adds the view at a position to the
	 * pager and returns that view as its key, which is why isViewFromObject can compare by
	 * identity.
	 */
	class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Yields 0 for an empty list, so the pager shows no pages.
			return imageViews != null && imageViews.size() != 0 ? imageViews
					.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			Object obj;
			if (imageViews == null) {
				obj = null;
			} else {
				((ViewPager) container).addView(imageViews.get(position));
				obj = imageViews.get(position);
			}
			return obj;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			// Only detaches the view from the pager. It stays in imageViews and is added again
			// when its page returns.
			if (imageViews.size() >= position) {
				((ViewPager) container).removeView(imageViews.get(position));
			}
		}
	}
}
