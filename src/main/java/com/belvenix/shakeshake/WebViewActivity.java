/*
 * Shows one article page in an X5 WebView and links it to native sharing, commenting, login and a
 * WeChat tipping flow. initView reads the launch extras, wires most buttons to the shared
 * clickListener, and registers the activity with the page under two script names, so every
 * @JavascriptInterface method can be called from page script. Account getters return data only
 * while the current page's host matches the launch URL's host; pageUrl is updated in
 * onPageStarted. A tip runs getAppPayInfo, wechatPayNews, payCallback, getBillInfoByID and then
 * getPayMent, and the amount and identity values travel between these steps in fields. The comment
 * count shown in the bar lives in the shared AppConfig.commentCount, which onResume clears and
 * getCommentSize or setComment refill.
 */
package com.belvenix.shakeshake;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.belvenix.api.ApiRequests;
import com.belvenix.comment.Content.NewsDetialCommentResponse;
import com.belvenix.comment.activity.CommentMainActivity;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.response.base.BaseMsgRespone;
import com.belvenix.response.entity.ImageListBean;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.activity.LoginActivity;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppCacheDirs;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.DimensionUtils;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.LoadingUtil;
import com.belvenix.util.LogUtil;
import com.belvenix.util.ToastUtil;
import com.belvenix.util.WeChatPayUtil;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.x5web.lib.utils.X5WebView;

import java.lang.reflect.Method;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class WebViewActivity extends SwipeBackActivity {
    public static final int siteId = 67;
    Button leftButton, rightButton;
    X5WebView webView;
    TextView titleView;
    public int newsid;
    private RelativeLayout titleLayout;
    private EditText commentEdit;
    private Button shareButton,moreButton;
    private TextView commentCountView;
    private WebViewActivity activity;
    private RelativeLayout commentPanel;
    private TextView commentSendView, commentCancelView;
    private EditText commentInput;
    private ImageButton fontButton;
    /**
     * url is the launch address and the reference host for isOwnPage; newsId is the raw "newid"
     * extra, parsed into newsid in initView and again by the comment screens, so it must be
     * numeric whenever it is non-empty.
     */
    private String url, title, newsId, commentFlag, catalogId, postId;
    // 当前页面地址：账号信息只交给与打开地址同一主机的页面
    private volatile String pageUrl;
    // 第三方分享内容
    private String imgUrl, description, shareSuffix, shareTitle;
    private String authorId;
    private String author;
    private String category;
    // 真实分享地址
    private String shareUrl;
    /**
     * Link handed to the share dialog: the "shareurl" extra when the activity was launched with
     * isnewsopen, otherwise url; jsCallShare can replace it later.
     */
    private String targetUrl;
    private PopupWindow popupWindow;
    /**
     * Together with commentFlag these decide whether the comment bar is visible, both in initView
     * and again on every onResume.
     */
    private boolean isAd, commentEnabled;
    /**
     * Pending multi-file chooser callback; handleFileChooserResult answers it once for request
     * code 1 and then clears it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Pending single-URI chooser callback, answered and cleared in onActivityResult when no
     * multi-file callback is pending.
     */
    private ValueCallback uploadMessage;

    /**
     * Set in onPause whenever a WebView exists; onResume then calls the view's onResume through
     * reflection once and resets the flag.
     */
    private boolean resumeReload = false;
    /**
     * A value of 1 from the "ispush" extra makes onDestroy start MainActivity as the launcher
     * entry.
     */
    private int pushFlag = 0;
    private String commentText;
    private LinearLayout commentBar;
    private ProgressDialog progressDialog;
    /**
     * Created only in initView when WeChat is installed; wechatPayNews returns early while it is
     * null.
     */
    private cn.beecloud.d.a_2 payApi;
    /**
     * Despite its name, holds the value of AppPrefs.getUserHead and is sent as the deviceId
     * argument of the trade record; null is replaced by "" before sending.
     */
    private String deviceId;
    private String nickName;
    /**
     * The tip amount parsed as a double, kept until the bill lookup succeeds; getBillInfoByID
     * divides it by 100, so a page amount "500" is recorded as 5.0.
     */
    private double payAmount;
    private String billNum;
    private String userUid;
    /**
     * Integer form of the same amount, passed to wechatPayNews and reused when request code 3
     * returns with a logged-in user.
     */
    private int payFee;

    /**
     * Sets the window flag only when getPhoneSDKInt reports level 14 or higher; the WebView's own
     * layer type set in initView still applies to that view.
     */
    private void enableHardwareAcceleration() {
        if (getPhoneSDKInt() >= 14) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1 with a pending multi-file callback is handled; otherwise the method
        // returns and leaves both callbacks untouched.
        if (requestCode != 1 || uploadMessageAboveL == null) {
            return;
        }
        // results stays null on cancel or when no intent came back, and null is still delivered so
        // the page's chooser is released.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Each ClipData item's URI is copied in order; if the intent also has a data
                // string, the single parsed URI below replaces that array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered once and cleared so a later result cannot reach a callback that
        // has already been answered.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Parses the legacy string Build.VERSION.SDK; a value that is not a number leaves the result
     * at 0, so hardware acceleration is then skipped.
     */
    public int getPhoneSDKInt() {
        int version = 0;
        try {
            version = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return version;
    }

    private void showFontPopup(View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Places the popup at the anchor's screen x and 250dp above its top edge, the dp value
        // being converted by DimensionUtils.dpToPx; with an anchor at y=1800px and a 750px
        // conversion, the popup's y is 1050.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y - DimensionUtils.dpToPx(WebViewActivity.this, 250.0F));
    }

    private void showShareDialog(String title, String text, String url, String imgUrl) {
        OnekeyShare oks = new OnekeyShare();
        // An empty url is checked before the title, so when both are empty only the address toast
        // appears and no dialog is built.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(activity, "地址不能为空");
            return;
        } else if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(activity, "标题不能为空");
            return;
        } else {
            // With no image, the app logo is written to the cache if absent and imgUrl becomes "",
            // which sends the code below to the local logo path.
            if (imgUrl == null || TextUtils.isEmpty(imgUrl)) {
                AppCacheDirs.saveLogoIfMissing(activity);
                imgUrl = "";
            }
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            // The title is cut to 75 characters and the text to 125; a 90-character title keeps
            // its first 75.
            if (title.length() > 75) {
                title = title.substring(0, 75);
            }
            if (text.length() > 125) {
                text = text.substring(0, 125);
            }
            oks.disableSSOWhenAuthorize();
            oks.setTitle(title);
            oks.setTitleUrl(url);
            // An empty description falls back to the title as the share body.
            if (TextUtils.isEmpty(text)) {
                oks.setText(title);
            } else {
                oks.setText(text);
            }
            oks.setUrl(url);
            oks.setComment("我是测试评论文本");
            // Only an image URL longer than four characters is used as a remote image; anything
            // shorter, including "", shares the cached logo file.
            if (imgUrl.length() > 4) {
                oks.setImageUrl(imgUrl);
            } else {
                oks.setImagePath(AppCacheDirs.getLogoPath());
            }
            oks.setUrl(url);
            oks.setSite(getString(R.string.app_name));
            oks.setSiteUrl(url);

            // ShareCallback rewrites the text for Sina Weibo only; every other platform keeps the
            // fields set above.
            oks.setShareContentCustomizeCallback(new ShareCallback());

            oks.show(this);
        }
    }

    /**
     * Builds the text-size popup once in onCreate; its four buttons go to clickListener, which
     * changes the WebView text size and then dismisses the popup because it is showing.
     */
    private void initFontPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_web_font_setting, null);
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        popupView.findViewById(R.id.bt_largest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popupView.findViewById(R.id.bt_large).setOnClickListener(clickListener);
        popupView.findViewById(R.id.bt_middle).setOnClickListener(clickListener);
        popupView.findViewById(R.id.bt_small).setOnClickListener(clickListener);
        // This replaces the empty listener set on bt_largest above, so all four size buttons reach
        // clickListener.
        popupView.findViewById(R.id.bt_largest).setOnClickListener(clickListener);
        popupWindow.setFocusable(true);
        // A background drawable plus outside-touchable lets a tap outside the popup dismiss it on
        // older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Called from page script; when no user is logged in it opens LoginActivity with request code
     * 2, and onActivityResult later pushes the uid into the page's inputUserId when the login
     * screen returns without RESULT_OK.
     */
    @JavascriptInterface
    public void Register() {
        if (!UserManager.getInstance().isLogin()) {
            startActivityForResult(new Intent(this, LoginActivity.class), 2);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    @JavascriptInterface
    public String getAppName() {
        return "Android-YiShenZhen";
    }

    /**
     * Page-triggered tip: needs WeChat installed and ignores an empty or "0" amount; a non-integer
     * such as "1.5" makes Integer.parseInt throw before any field is stored.
     */
    @JavascriptInterface
    public void getAppPayInfo(String money) {
        if (!WeChatPayUtil.isWeChatInstalled(getApplicationContext())) {
            ToastUtil.showToast(activity, getString(R.string.not_install_weixin));
        } else {
            if (!(TextUtils.isEmpty(money)) && !money.equals("0")) {
                payFee = Integer.parseInt(money);
                payAmount = Double.parseDouble(money);
                // Users whose type is at or above AppConfig.pageSizeDefault have their head,
                // nickname and uid captured into fields for the later trade record and start
                // paying; type 1 goes to login, any other type to number binding.
                if (UserManager.getInstance().getUserType() >= AppConfig.pageSizeDefault) {
                    deviceId = AppPrefs.getUserHead(activity);
                    nickName = AppPrefs.getNickName(activity);
                    userUid = UserManager.getInstance().getInterfaceUid();
                    wechatPayNews(payFee);
                } else {
                    if (UserManager.getInstance().getUserType() == 1) {
                        IntentLauncher.startLoginActivity(this);
                    } else {
                        IntentLauncher.startBindNumActivity(this);
                    }
                }
                // Recorded for every non-empty, non-"0" amount, whichever branch ran above.
                AnalyticsUtil.recordEventWithUrl(activity, "onClick", "打赏", title, url);
            }
        }
    }

    // 获取单个代付款订单
    public void getBillInfoByID(final String billId) {
        LogUtil.logInfo(LogUtil.getCallerFileName(), "=====pay billid:" + billId);
        cn.beecloud.e.a().a(billId, new cn.beecloud.a.a_2() {
            @Override
            public void a(cn.beecloud.a.b_2 response) {
                cn.beecloud.b.e billResult = (cn.beecloud.b.e) response;
                // Any missing a() or c() part is logged and ends the flow, so no trade record is
                // written.
                if (billResult == null || billResult.a() == null || billResult.c() == null) {
                    LogUtil.logError(LogUtil.getCallerFileName(), "===========billResult==" + billResult);
                    LogUtil.logError(LogUtil.getCallerFileName(), "===========billResult.getBill()==" + (billResult == null ? null : billResult.a()));
                    LogUtil.logError(LogUtil.getCallerFileName(), "===========billResult.getResultMsg()==" + (billResult == null ? null : billResult.c()));
                    return;
                }
                // A non-zero b() is logged as a failure; only 0 goes on to read the order.
                if (billResult.b() != 0) {
                    LogUtil.logError(LogUtil.getCallerFileName(), "=====getBillInfoByID.queryBillByIDAsync.done.billResult.getResultCode != 0");
                } else {
                    cn.beecloud.b.a_2 billOrder = billResult.a();
                    if (billOrder == null || billOrder.b() == null || billOrder.a() == null) {
                        LogUtil.logError(LogUtil.getCallerFileName(), "===========billOrder==" + billOrder);
                        LogUtil.logError(LogUtil.getCallerFileName(), "===========billOrder.getId()==" + (billOrder == null ? null : billOrder.b()));
                        LogUtil.logError(LogUtil.getCallerFileName(), "===========billOrder.getBillNum()==" + (billOrder == null ? null : billOrder.a()));
                    } else {
                        // Stored in a field because the trade record is built from fields on the
                        // UI thread below.
                        billNum = billOrder.a();
                        LogUtil.logInfo("WebViewActivity", "订单号:" + billNum + "==payMoney:" + payAmount);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Every identifier must be present and both newsid and payAmount
                                // non-zero; newsid stays 0 when the activity had no "newid" extra,
                                // and authorId comes from the extras or from getCommentSize.
                                if (newsid != 0 && authorId != null && payAmount != 0 && nickName != null && billNum != null && userUid != null) {
                                    if (deviceId == null) {
                                        deviceId = "";
                                    }
                                    // Converts the stored amount, for example 500 to 5.0, before
                                    // the record is sent with a null device model and branch 1.
                                    double money = payAmount / 100;
                                    LogUtil.logInfo("WebViewActivity", "打赏金额:" + money);
                                    getPayMent(activity, newsid, authorId, null,
                                            money, 1, deviceId, nickName, billNum, userUid);
                                } else {
                                    ToastUtil.showToast(WebViewActivity.this, "记录打赏参数不能为空");
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Page-triggered entry to the comment screen; a non-numeric newsId makes Integer.parseInt
     * throw.
     */
    @JavascriptInterface
    public void getCommentList() {
        if (!TextUtils.isEmpty(newsId)) {
            CommentMainActivity.actionStart(activity, Integer.parseInt(newsId));
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    /**
     * Requests the article detail; on returnCode "0000" it refreshes the shared count and
     * overwrites commentFlag, description, authorId and author, which later sharing, the
     * comment-bar check in onResume and tipping read.
     */
    public void getCommentSize() {
        ApiRequests.getArticleDetail(activity, newsId, new JsonCallback() {
            protected void handleResponse(boolean isSuccess, ImageListBean data, int errorNo, String errorMsg, String resultCode, Object object) {
                if (data != null && data.returnCode != null && data.returnCode.equals("0000") && data.returnData != null) {
                    // An empty or "0" count keeps the previous shared value, which onResume has
                    // just set to "", so the bar then shows no number.
                    if (!TextUtils.isEmpty(data.returnData.commentcount) && !data.returnData.commentcount.equals("0")) {
                        AppConfig.commentCount = data.returnData.commentcount;
                    }
                    commentCountView.setText(AppConfig.commentCount);
                    commentFlag = data.returnData.commentflag;
                    description = data.returnData.description;
                    authorId = data.returnData.authorid;
                    author = data.returnData.author;
                }
            }

            @Override
            protected void onSuccess(boolean isSuccess, Object data, int errorNo, String errorMsg, String resultCode, Object object) {
                // The untyped response is cast to ImageListBean before handling.
                handleResponse(isSuccess, (ImageListBean) data, errorNo, errorMsg, resultCode, object);
            }
        });
    }

    /**
     * Returns "" unless isOwnPage holds, so pages on another host get no token.
     */
    @JavascriptInterface
    public String getLoginToken() {
        return isOwnPage() ? UserManager.getInstance().getInterfaceToken() : "";
    }

    @JavascriptInterface
    public String getMobile() {
        // The stored mobile is read twice, once for the emptiness test and once as the result; ""
        // is returned off-host or when none is stored.
        return isOwnPage() && (!TextUtils.isEmpty(AppPrefs.getUserMobile(this))) ? AppPrefs.getUserMobile(this) : "";
    }

    /**
     * Posts a tip record with the given values; the reply's description is toasted, and a "0000"
     * code with a live WebView asks the page to run refreshTradeRecords().
     */
    public void getPayMent(Activity activity, int Articleid, String authorName, String deviceModel,
                           double money, int branchId, String deviceId, String nickName,
                           String billno, String uid) {
        ApiRequests.addTradeRecord(activity, Articleid, authorName, deviceModel, money, branchId, deviceId,
                nickName, billno, uid, new JsonCallback() {
                    protected void handleResponse(boolean isSuccess, BaseMsgRespone data, int errorNo,
                                                  String errorMsg, String resultCode, Object object) {
                        if (data != null) {
                            ToastUtil.showToast(activity, data.returnDesc);
                            if (data.returnCode.equals("0000") && webView != null) {
                                webView.loadUrl("javascript:refreshTradeRecords()");
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(boolean isSuccess, Object data, int errorNo,
                                             String errorMsg, String resultCode, Object object) {
                        handleResponse(isSuccess, (BaseMsgRespone) data, errorNo, errorMsg, resultCode, object);
                    }
                });
    }

    @JavascriptInterface
    public String getUid() {
        return isOwnPage() ? UserManager.getInstance().getInterfaceUid() : "";
    }

    /**
     * True only when both addresses are non-null and their hosts are equal; TextUtils.equals also
     * treats two null hosts as equal. pageUrl is volatile because onPageStarted writes it on the
     * UI thread while bridge methods read it on another thread.
     */
    private boolean isOwnPage() {
        return pageUrl != null && url != null
                && TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(url).getHost());
    }

    @JavascriptInterface
    public String getUserInfo() {
        // Same host rule as the other account getters; stored user info is returned only for a
        // matching host, otherwise "".
        return isOwnPage() && (!TextUtils.isEmpty(AppPrefs.getUserInfo(this))) ? AppPrefs.getUserInfo(this) : "";
    }

    /**
     * Reads every launch extra first because the share target, the title text and the comment-bar
     * state depend on them, then binds the views, so webView exists before any click reaches
     * clickListener.
     */
    @SuppressLint("JavascriptInterface")
    public void initView() {
        activity = this;
        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        newsId = getIntent().getStringExtra("newid");
        catalogId = getIntent().getStringExtra("catalogId");
        commentFlag = getIntent().getStringExtra("commentFlag");
        postId = getIntent().getStringExtra("post_id");
        category = getIntent().getStringExtra("fenlei");
        imgUrl = getIntent().getStringExtra("imgUrl");
        description = getIntent().getStringExtra("description");
        shareUrl = getIntent().getStringExtra("shareurl");
        boolean isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        isAd = getIntent().getBooleanExtra("isAd", false);
        boolean isLunbo = getIntent().getBooleanExtra("islunbo", false);
        commentEnabled = getIntent().getBooleanExtra("iscomment", false);
        pushFlag = getIntent().getIntExtra("ispush", 0);
        authorId = getIntent().getStringExtra("authorId");
        author = getIntent().getStringExtra("author");
        boolean isOpenNews = getIntent().getBooleanExtra("isnewsopen", false);

        LogUtil.logInfo("WebViewActivity", "====iscomment:" + commentEnabled);
        LogUtil.logInfo("WebViewActivity", "====commentFlag:" + commentFlag);
        LogUtil.logInfo("WebViewActivity", "====isAd:" + isAd);
        LogUtil.logInfo("WebViewActivity", "====mUrl:" + url);
        LogUtil.logInfo("WebViewActivity", "====imgUrl:" + imgUrl);
        LogUtil.logInfo("WebViewActivity", "====isOpenNews:" + isOpenNews);

        // Launches flagged isnewsopen share the "shareurl" extra; all others share the loaded
        // address.
        if (isOpenNews) {
            targetUrl = shareUrl;
        } else {
            targetUrl = url;
        }
        leftButton = (Button) findViewById(R.id.buttonleft);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(clickListener);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_toptitle);
        commentEdit = (EditText) findViewById(R.id.edit_comment);
        commentEdit.setOnClickListener(clickListener);
        commentCountView = (TextView) findViewById(R.id.tv_sum);
        commentCountView.setOnClickListener(clickListener);
        moreButton = (Button)findViewById(R.id.img_more);
        moreButton.setOnClickListener(clickListener);
        commentBar = (LinearLayout) findViewById(R.id.ll_comment);
        rightButton = (Button) findViewById(R.id.buttonright);
        // The bar shows only when commenting is enabled, the page is not an ad and commentFlag is
        // not "0"; showing it also clears the shared count.
        if (commentEnabled) {
            if (isAd || (!TextUtils.isEmpty(commentFlag) && commentFlag.equals("0"))) {
                commentBar.setVisibility(View.GONE);
            } else {
                commentBar.setVisibility(View.VISIBLE);
                AppConfig.commentCount = "";
            }
        } else {
            commentBar.setVisibility(View.GONE);
        }
        commentPanel = (RelativeLayout) findViewById(R.id.ll_comment2);
        commentPanel.setOnClickListener(clickListener);
        commentSendView = (TextView) findViewById(R.id.comment_send);
        commentSendView.setOnClickListener(clickListener);
        commentCancelView = (TextView) findViewById(R.id.comment_cancel);
        commentCancelView.setOnClickListener(clickListener);
        shareButton = (Button) findViewById(R.id.img_share);
        shareButton.setOnClickListener(clickListener);
        // Hidden here, so sharing is reached through the right title button, which uses the same
        // click case.
        shareButton.setVisibility(View.GONE);
        commentInput = (EditText) findViewById(R.id.rl_edit_comment);
        commentInput.setOnClickListener(clickListener);

        titleView = (TextView) findViewById(R.id.textviewtitle);
        if (!isShowTitle) {
            titleView.setVisibility(View.INVISIBLE);
        }
        // Title precedence is the islunbo flag, then the "fenlei" category, then the default
        // string; isShowTitle false only hides the view.
        if (isLunbo) {
            titleView.setText(getString(R.string.title_activity_top));
        } else if (category != null) {
            titleView.setText(category);
        } else {
            titleView.setText(R.string.title_activity_web_view);
        }
        if (WeChatPayUtil.isWeChatInstalled(getApplicationContext())) {
            // 生成一实例，在整个activity内复用，不必每次下单都生成一次
            payApi = new cn.beecloud.d.a_2();
            // A non-null return from cn.beecloud.d.a is shown to the user as a toast.
            String res = cn.beecloud.d.a(activity, "YOUR_WECHAT_APP_ID");
            if (res != null) {
                ToastUtil.showToast(activity, res);
            }
        }

        // Without a newsId, newsid stays 0, which later stops the trade record in getBillInfoByID.
        if (!TextUtils.isEmpty(newsId)) {
            newsid = Integer.parseInt(newsId);
        }
        rightButton.setBackgroundResource(R.drawable.share_btn);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(clickListener);
        webView = (X5WebView) findViewById(R.id.webview);
        // From KitKat on, images load immediately and the view draws in a software layer; on older
        // versions image loading waits until onPageFinished turns it on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.setWebChromeClient(new CustomViewChromeClient());
        webView.setWebViewClient(new WebViewClientImpl());
        webView.getSettings().setSupportMultipleWindows(true);
        // The same object is registered under two names, so page scripts written against either
        // name reach the same methods.
        webView.addJavascriptInterface(this, "jsObj");
        webView.addJavascriptInterface(this, "callNative");
        // An empty url leaves the view blank and also skips the page analytics call.
        if (!TextUtils.isEmpty(url)) {
            AnalyticsUtil.postWebPage(this, url);
            webView.loadUrl(url);
        }
        fontButton = (ImageButton) findViewById(R.id.bt_font);
        fontButton.setVisibility(View.VISIBLE);
        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFontPopup(v);
            }
        });
        webView.setFocusable(true);
    }

    /**
     * Page script replaces the title, description, share link and image used by the next share
     * dialog, analytics event and Weibo text; it returns true in every case.
     */
    @JavascriptInterface
    public boolean jsCallShare(String shareTheme, String shareContent, String shareUrl, String img) {
        LogUtil.logInfo("WebViewActivity", "====js title:" + shareTheme);
        LogUtil.logInfo("WebViewActivity", "====js content:" + shareContent);
        LogUtil.logInfo("WebViewActivity", "====js newsUrl:" + shareUrl);
        LogUtil.logInfo("WebViewActivity", "====js imageUrl:" + img);
        title = shareTheme;
        description = shareContent;
        targetUrl = shareUrl;
        imgUrl = img;
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 is a file-chooser result; the multi-file callback takes priority over the
        // single-URI one.
        if (requestCode == 1) {
            if (uploadMessageAboveL != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                // The single callback receives the picked URI only when the result is OK and an
                // intent came back, otherwise null.
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 2 && resultCode == -1) {
            if (intent != null) {
                Uri uri = intent.getData();
                String fileRealPath = ToastUtil.getRealPathFromUri(this, uri);
                if (fileRealPath == null) {
                    fileRealPath = ToastUtil.getPathFromUri(this, uri);
                }
                webView.loadUrl("javascript:wave('" + fileRealPath + "')");
            }
        } else if (requestCode == 2) {
            if (UserManager.getInstance().isLogin()) {
                String userid = UserManager.getInstance().getInterfaceUid();
                webView.loadUrl("javascript:inputUserId('" + userid + "')");
                LogUtils.i("---------> uid:" + userid);
            }
        } else if (requestCode == 3) {
            if (UserManager.getInstance().isLogin()) {
                LogUtils.i("---------> money:" + payFee);
                wechatPayNews(payFee);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up its views; the font popup is built
        // after, and the hardware flag is set last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initView();
        initFontPopup();
        enableHardwareAcceleration();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The view is hidden at once, and destruction is postponed by the zoom-controls
            // timeout so any zoom controls have expired before destroy runs; afterwards webView is
            // null, which the null checks elsewhere rely on.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            long controlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.onPause();
                    webView.destroy();
                    webView = null;
                }
            }, controlsTimeout);
        }
        resumeReload = false;
        // A push-launched article starts the main screen on close instead of leaving the user with
        // no app screen.
        if (pushFlag == 1) {
            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName comp = new ComponentName("com.belvenix.shakeshake",
                    "com.belvenix.shakeshake.MainActivity");
            mainIntent.setComponent(comp);
            startActivity(mainIntent);
        }
        ToastUtil.cancelToast();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // Back walks the page history first and only then closes the activity; webView must not be
        // null here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces what getIntent returns; the extras were read in initView, so the page and
        // fields keep their earlier values.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (webView != null) {
                // Pausing marks resumeReload so the next onResume resumes the view through
                // reflection as well.
                webView.onPause();
                resumeReload = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsUtil.pauseAnalytics(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The reflective call runs once after a pause; the direct resumeTimers and onResume
            // below run on every resume.
            if (resumeReload) {
                if (webView != null) {
                    Method onResume;
                    onResume = webView.getClass().getMethod("onResume");
                    onResume.invoke(webView, (Object[]) null);
                }
                resumeReload = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
        }
        // Re-evaluated each resume because getCommentSize may have changed commentFlag; the count
        // is cleared and re-requested, so the text set just below is "" until the reply arrives.
        if (commentEnabled) {
            if (isAd || (!TextUtils.isEmpty(commentFlag) && commentFlag.equals("0"))) {
                commentBar.setVisibility(View.GONE);
            } else {
                commentBar.setVisibility(View.VISIBLE);
                AppConfig.commentCount = "";
                getCommentSize();
                commentCountView.setText(AppConfig.commentCount);
            }
        } else {
            commentBar.setVisibility(View.GONE);
        }
        AnalyticsUtil.resumeAnalytics(this);
    }

    /**
     * Hides the keyboard, then checks the trimmed text: empty shows one toast and more than 200
     * characters another, so 200 passes and 201 is rejected.
     */
    public void sendComment() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(commentCancelView.getWindowToken(), 0);
        commentText = commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(commentText)) {
            ToastUtil.showToast(activity, R.string.send_comment_isnull);
        } else if (commentText.length() > 200) {
            ToastUtil.showToast(activity, R.string.replywarning);
        } else {
            setComment();
        }
    }

    public void setComment() {
        // The device label is the manufacturer and model joined by one space.
        String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        String nickname = UserManager.getInstance().getInterfaceUserName();
        // Integer.parseInt throws when newsId is empty or not numeric, so the send path needs an
        // article id.
        int pageId = Integer.parseInt(newsId);
        String uid = UserManager.getInstance().getInterfaceUid();
        String avatar = AppPrefs.getUserHead(activity);
        LogUtil.logInfo(LogUtil.getCallerInfo(), "====nickname:" + nickname);
        ApiRequests.addComment(activity, avatar, commentText, deviceModel, 0, null, nickname,
                pageId, 1, uid,
                new JsonCallback() {
                    protected void handleResponse(boolean isSuccess, NewsDetialCommentResponse data, int errorNo,
                                                  String errorMsg, String resultCode, Object object) {
                        // A missing body, code or returnData counts as a failed send.
                        if (data == null || TextUtils.isEmpty(data.returnCode)
                                || data.returnData == null) {
                            ToastUtil.showToast(activity, "评论发送失败");
                        } else {
                            Log.i("SendComment", "---status:" + data.returnCode);
                            // On "0000" the input is cleared, the panel gives way to the bar
                            // again, and a non-zero returned count replaces the shared value
                            // before it is shown.
                            if (data.returnCode.equals("0000")) {
                                commentInput.setText("");
                                commentPanel.setVisibility(View.GONE);
                                commentBar.setVisibility(View.VISIBLE);
                                ToastUtil.showToast(activity, data.returnDesc);
                                if (data.returnData.commentCount != 0) {
                                    AppConfig.commentCount = data.returnData.commentCount
                                            + "";
                                }
                                commentCountView.setText(AppConfig.commentCount);
                            } else {
                                ToastUtil.showToast(activity, data.returnDesc);
                            }
                        }
                    }

                    @Override
                    protected void onStart(String resultCode, String oemCode) {
                        // The loading indicator covers the request and is dismissed in onFinish.
                        LoadingUtil.show(activity);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        LoadingUtil.dismiss();
                    }

                    @Override
                    protected void onSuccess(boolean isSuccess, Object data, int errorNo,
                                             String errorMsg, String resultCode, Object object) {
                        handleResponse(isSuccess, (NewsDetialCommentResponse) data, errorNo, errorMsg, resultCode, object);
                    }
                });
    }

    /***
     * 监听分享的内容
     */
    private class ShareCallback implements ShareContentCustomizeCallback {

        /**
         * For Sina Weibo only, the text becomes the title (or the description when the title is
         * empty) followed by the shake_alter_content string and the launch url; with an empty url
         * no suffix is added. It uses url, not targetUrl.
         */
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (SinaWeibo.NAME.equals(platform.getName())) {
                if (TextUtils.isEmpty(url)) {
                    shareSuffix = "";
                } else {
                    shareSuffix = getString(R.string.shake_alter_content) + url;
                }
                if (TextUtils.isEmpty(title)) {
                    shareTitle = description;
                } else {
                    shareTitle = title;
                }
                String content = shareTitle + shareSuffix;
                paramsToShare.setText(content);
            }
        }
    }

    /**
     * Swaps a page-supplied custom view, such as full-screen content, into the WebView's place in
     * the same parent and back again.
     */
    public class CustomViewChromeClient extends WebChromeClient {
        private View customView = null;
        private IX5WebChromeClient.CustomViewCallback customViewCallback = null;

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Nothing is restored when no custom view is showing.
            if (customView == null)
                return;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            // The WebView goes back into the parent that held the custom view.
            ViewGroup parent = (ViewGroup) customView.getParent();
            parent.removeView(customView);
            parent.addView(webView);
            customView = null;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // With a callback already pending, the earlier custom view is reported hidden and the
            // new one is not shown.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
                return;
            }
            // The WebView is taken out of its parent and the new view put in its place; both are
            // kept so onHideCustomView can reverse the swap.
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            parent.addView(view);
            customView = view;
            customViewCallback = callback;
        }
    }

    /**
     * One listener serves the title buttons, the comment bar and panel, and the font popup
     * buttons; the popup check at the end runs after every case.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_large:
                    webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                    break;
                case R.id.bt_largest:
                    webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                    break;
                case R.id.bt_small:
                    webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                    break;
                case R.id.bt_middle:
                    webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                    break;
                // The left title button walks the page history first and finishes the activity
                // only when there is none.
                case R.id.buttonleft:
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                    break;
                // The count and the more button both open the comment screen for the numeric
                // newsId; with no newsId nothing happens.
                case R.id.tv_sum:
                case R.id.img_more:
                    if (!TextUtils.isEmpty(newsId)) {
                        CommentMainActivity.actionStart(activity, Integer.parseInt(newsId));
                        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                    }
                    break;
                case R.id.img_share:
                // Both share buttons pass the current title, description, targetUrl and imgUrl,
                // which jsCallShare may have replaced, and log the share event.
                case R.id.buttonright:
                    showShareDialog(title, description, targetUrl, imgUrl);
                    AnalyticsUtil.recordNewsEvent(activity, "onShare", "分享", title, targetUrl, newsId);
                    break;
                case R.id.edit_comment:
                    // 点击底部发表评论框时让底部选择框不可见，文本编辑框自动获取焦点，且自动弹出输入法
                    commentBar.setVisibility(View.GONE);
                    commentPanel.setVisibility(View.VISIBLE);
                    commentInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(commentInput, InputMethodManager.SHOW_FORCED);
                    // showSoftInput alone may not open the keyboard right after the panel becomes
                    // visible, so a forced toggle follows.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                            InputMethodManager.HIDE_IMPLICIT_ONLY);
                    break;
                case R.id.comment_cancel:
                    commentBar.setVisibility(View.VISIBLE);
                    commentPanel.setVisibility(View.GONE);
                    InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm2.hideSoftInputFromWindow(commentCancelView.getWindowToken(), 0);
                    break;
                case R.id.comment_send:
                    // Users below AppConfig.commentLevel are sent to login when their type is 1 or
                    // to number binding otherwise; the send event is logged either way.
                    if (UserManager.getInstance().getUserType() >= AppConfig.commentLevel) {
                        sendComment();
                    } else {
                        if (UserManager.getInstance().getUserType() == 1) {
                            IntentLauncher.startLoginActivity(activity);
                        } else {
                            IntentLauncher.startBindNumActivity(activity);
                        }
                    }
                    AnalyticsUtil.recordEventWithUrl(activity, "onSend", "发评论", title, targetUrl);
                    break;
            }
            // Closing the popup here is what dismisses it after a text size is chosen.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    };

    public class WebViewClientImpl extends WebViewClient {
        Dialog loadingDialog = null;

        /**
         * Turns on image loading if it was deferred in initView, and hides the loading indicator
         * only when the network is available.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.setFocusable(true);
            if (webView != null) {
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }
            if (ToastUtil.isNetworkAvailable(WebViewActivity.this)) {
                LoadingUtil.dismiss();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recorded before the page's scripts run, so isOwnPage checks the page now loading
            // rather than the previous one.
            pageUrl = url;
            if (ToastUtil.isNetworkAvailable(WebViewActivity.this)) {
                LoadingUtil.show(activity);
            }
        }

        @Override
        public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
            LogUtils.i(" onReceivedError; errorCode:" + errorCode + "==description:" + description + "==failingUrl:" + failingUrl);
            try {
                // Errors from clearing or stopping are ignored; the view then steps back one page
                // if it has history.
                webView.clearView();
                webView.stopLoading();
            } catch (Exception e) {
            }
            if (webView.canGoBack()) {
                webView.goBack();
            }
        }

        /**
         * Every navigation is reloaded by the activity itself with an isApp=true marker; "p"
         * becomes "p?isApp=true" and "p?x=1" becomes "p?x=1&isApp=true". Returning true stops the
         * view from also loading the unmarked address.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("WebViewActivity", "shouldOverrideUrlLoading = " + url);
            boolean isHandleUrl;
            if (webView != null) {
                // 为url追加isApp=true标记
                String loadUrl = "";
                if (url.contains("?")) {
                    if (url.contains("?_")) {
                        loadUrl = url + "?isApp=true";
                    } else {
                        loadUrl = url + "&isApp=true";
                    }
                } else {
                    loadUrl = url + "?isApp=true";
                }
                Log.i("WebViewActivity", "loadurl = " + loadUrl);
                webView.loadUrl(loadUrl);
                isHandleUrl = true;
            } else {
                isHandleUrl = super.shouldOverrideUrlLoading(view, url);
            }
            return isHandleUrl;
        }

    }

    /**
     * Does nothing without a pay instance or with a non-positive amount; a cancelable progress
     * dialog covers the request.
     */
    public void wechatPayNews(int money) {
        if (payApi == null || money <= 0) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.pay_show_dialog));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        String newsTitle = "";
        // The order title is the fixed prefix plus the author, otherwise plus the category,
        // otherwise the prefix alone.
        if (TextUtils.isEmpty(author)) {
            if (!TextUtils.isEmpty(category)) {
                newsTitle = "壹深圳-文章赞赏-" + category;
            } else {
                newsTitle = "壹深圳-文章赞赏";
            }
        } else {
            newsTitle = "壹深圳-文章赞赏-" + author;
        }
        // Titles longer than 16 characters are cut to their first 15; a 20-character title keeps
        // 15.
        if (newsTitle.length() > 16) {
            newsTitle = newsTitle.substring(0, 15);
        }
        LogUtil.logInfo(LogUtil.getCallerFileName(), "===newsTitle:" + newsTitle);
        WeChatPayUtil.startWeChatPay(activity, progressDialog, payApi, newsTitle, money, payCallback);
    }

    // 支付生成回调
    cn.beecloud.a.a_2 payCallback = new cn.beecloud.a.a_2() {
        @Override
        public void a(cn.beecloud.a.b_2 response) {
            // The progress dialog is dismissed first, whatever the outcome.
            cn.beecloud.b.d bcPayResult = (cn.beecloud.b.d) response;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A null result or a null e(), a() or d() is logged and ends the flow.
            if (bcPayResult == null || bcPayResult.e() == null || bcPayResult.a() == null || bcPayResult.d() == null) {
                LogUtil.logError(LogUtil.getCallerFileName(), "===========bcPayResult==" + bcPayResult);
                LogUtil.logError(LogUtil.getCallerFileName(), "===========bcPayResult.getId()==" + (bcPayResult == null ? null : bcPayResult.e()));
                LogUtil.logError(LogUtil.getCallerFileName(), "===========bcPayResult.getResult()==" + (bcPayResult == null ? null : bcPayResult.a()));
                LogUtil.logError(LogUtil.getCallerFileName(), "===========bcPayResult.getDetailInfo()==" + (bcPayResult == null ? null : bcPayResult.d()));
                return;
            } else {
                LogUtil.logInfo("WebViewActivity", "===tradeAvatar:" + deviceId);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // "SUCCESS" toasts and continues, "CANCEL" and "FAIL" toast and stop, and
                        // any other value continues to the bill lookup without a toast.
                        String result = bcPayResult.a();
                        if (result.equals("SUCCESS")) {
                            ToastUtil.showToast(activity, "用户支付成功");
                        } else if (result.equals("CANCEL")) {
                            ToastUtil.showToast(activity, "用户取消支付");
                            return;
                        } else if (result.equals("FAIL")) {
                            String err = "支付失败原因: " + bcPayResult.b()
                                    + " ==ErrMsg： " + bcPayResult.c()
                                    + " ==DetailInfo： "
                                    + bcPayResult.d();
                            ToastUtil.showToast(activity, "用户支付失败");
                            com.liuguangqiang.framework.a.d.a("WebViewActivity", "=====pay fail=" + err);
                            return;
                        }
                        // 获取生成的订单，可根据订单情况更新数据
                        if (bcPayResult.e() != null) {
                            com.liuguangqiang.framework.a.d.a("WebViewActivity", "bill id retrieved : " + bcPayResult.e());
                            getBillInfoByID(bcPayResult.e());
                        }
                    }
                });
            }
        }
    };
}
