package com.belvenix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.belvenix.myfragment.FrameActivity;
import com.belvenix.player.AudioPlayerActivity;
import com.belvenix.player.PlayerActivity;
import com.belvenix.report.acitvity.ReportAcitvity;
import com.belvenix.report.acitvity.ReportDetailsActivity;
import com.belvenix.report.acitvity.SearchReportActivity;
import com.belvenix.response.TvTitleResponse;
import com.belvenix.shakeshake.AboutActivity;
import com.belvenix.shakeshake.AttentionActivity;
import com.belvenix.shakeshake.DetailTuWenActivity;
import com.belvenix.shakeshake.FeedBackActivity;
import com.belvenix.shakeshake.FollowsActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.RadioActivity;
import com.belvenix.shakeshake.SearchNewsActivity;
import com.belvenix.shakeshake.ShopingActivity;
import com.belvenix.shakeshake.WebViewActivity;
import com.belvenix.user.activity.BindNumActivity;
import com.belvenix.user.activity.FindPasswordActivity;
import com.belvenix.user.activity.LoginActivity;
import com.belvenix.user.activity.SettingNewPwdActivity;
import com.belvenix.user.activity.UserManager;

import java.util.ArrayList;

public class IntentLauncher {
	/**
	 * 把帧对象(Frame)当做bundle传递的组件都要验证参数不能为空
	 * 
	 * @param tvListResponse
	 * @param fmListResponse
	 */
	public static void startFrameActivity(Activity context,
			TvTitleResponse tvListResponse, TvTitleResponse fmListResponse,
			TvTitleResponse taiArryResponse) {
		// Any missing argument or an empty tv or media list makes this return silently instead of
		// throwing. As a result, FrameActivity is only ever opened with two non-empty title lists.
		if (null == context || null == tvListResponse
				|| null == tvListResponse.returnData
				|| 0 == tvListResponse.returnData.size()
				|| null == fmListResponse || null == fmListResponse.returnData
				|| 0 == fmListResponse.returnData.size())
			return;

		Intent intent = new Intent(context, FrameActivity.class);
		intent.putExtra(ResponseKeys.tvTitleResponseKey, tvListResponse);
		intent.putExtra(ResponseKeys.mediaTitleResponseKey, fmListResponse);
		context.startActivity(intent);
		// Finishing the caller after starting FrameActivity takes it off the back stack, so
		// pressing Back on the frame screen does not return to it.
		context.finish();
	}

	/**
	 * 启动登录页面
	 * 
	 * @param context
	 */
	public static void startLoginActivity(Context context) {
		// A null context throws here, unlike startFrameActivity, which returns quietly. The same
		// check runs again inside startActivityNewTask.
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		startActivityNewTask(context, LoginActivity.class);
	}

	/**
	 * 启动已关注页面
	 * 
	 * @param context
	 * @param followtype
	 *            列表类型
	 */
	public static void startAttentionActivity(Context context, int followtype) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		Bundle bundle = new Bundle();
		// The follow type goes under "listtype", the same key startFollowsActivity writes for
		// FollowsActivity.
		bundle.putInt("listtype", followtype);
		startActivityWithBundle(context, AttentionActivity.class, bundle);
	}

	/**
	 * 启动报料详情页面
	 * 
	 * @param context
	 * @param reportid
	 * @param reportvodurl
	 */
	public static void startReportDetailsActivity(Context context, int reportid,
			String reportvodurl) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		Bundle bundle = new Bundle();
		bundle.putInt("reportid", reportid);
		bundle.putString("reportvodurl", reportvodurl);
		startActivityWithBundle(context, ReportDetailsActivity.class, bundle);
	}

	/**
	 * 启动播放界面
	 * 
	 * @param context
	 * @param type
	 *            视频类型
	 * @param title
	 *            tvtitle
	 * @param vodTitle
	 *            vod title
	 * @param tid
	 *            tvtitleid
	 * @param url
	 *            vod url
	 */

	public static void startPlayerActivity(Context context, int type,
			String title, String vodTitle, String tid, String caid,
			ArrayList<String> url, String shareurl, String imgurl) {
		// An empty or null play list returns silently, so the player never opens with nothing to
		// play. Null titles and ids are still passed through.
		if (null == context || null == url || url.size() == 0)
			return;
		LogUtil.logInfo(LogUtil.getCallerInfo(), "=====videoType:" + type + "==title:"
				+ title + "==tid:" + tid + "==fid:" + caid + "===shareUrl:"
				+ shareurl + "==imageUrl:" + imgurl);
		Bundle bundle = new Bundle();
		// PlayerActivity must read these keys rather than the parameter names: type goes under
		// "VIDEO_TYPE", vodTitle under "videotitle" and caid under "fid".
		bundle.putInt("VIDEO_TYPE", type);
		bundle.putString("title", title);
		bundle.putString("videotitle", vodTitle);
		bundle.putString("tid", tid);
		bundle.putString("fid", caid);
		bundle.putStringArrayList("playlist", url);
		bundle.putString("shareurl", shareurl);
		bundle.putString("imageurl", imgurl);
		startActivityWithBundle(context, PlayerActivity.class, bundle);
	}

	/**
	 * 启动一个Activity，并清除之前的Activity的所有
	 * 
	 * @param context
	 * @param cls
	 */
	public static void startActivityNewTask(Context context, Class<?> cls) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		Intent intent = new Intent(context, cls);
		// CLEAR_TOP finishes the activities above an existing instance of cls in the task and
		// brings that instance forward. NEW_TASK lets the intent start from a context outside an
		// Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		// Context must be an Activity. The cast below throws ClassCastException otherwise, and
		// because startActivity has already run, the new screen opens while the exception still
		// reaches the caller.
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
	}

	/**
	 * 启动一个Activity，并传递bundle参数
	 * 
	 * @param context
	 * @param cls
	 * @param bundle
	 */
	public static void startActivityWithBundle(Context context, Class<?> cls,
			Bundle bundle) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		Intent intent = new Intent(context, cls);
		// The caller's Bundle entries become the intent extras as they are, so the target reads
		// the same keys the launcher wrote.
		intent.putExtras(bundle);
		// The same Activity requirement as startActivityNewTask applies because of the cast that
		// follows.
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);

	}

	public static void playVrVideo(Context context, String vrUrl,
                                   String playUrl) {
		// A null playUrl returns without any message.
		if (null == context || null == playUrl) {
			return;
		}
        // On API level 17 and above, playUrl and context are passed into the com.martin.ads.vrlib
        // call chain. On older devices only a long Toast is shown and nothing is started.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            com.martin.ads.vrlib.ui.a_2.a().a(playUrl).a(context);
        }else{
            Toast.makeText(context,"您的手机版本过低无法观看VR视频", Toast.LENGTH_LONG).show();
        }

	}

	/**
	 * 启动webview
	 * 
	 * @param context
	 * @param title
	 *            标题
	 * @param desc
	 *            描述
	 * @param img
	 *            图片
	 * @param url
	 *            链接
	 */

	public static void openWebView(Context context, String title, String desc,
			String img, String url) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");

		// When the framework check on url is true, the empty_url string resource is handed to the
		// second framework helper and nothing is launched.
		if (com.liuguangqiang.framework.a.h.a(url)) {
			com.liuguangqiang.framework.a.i.a(context, R.string.empty_url);
			return;
		}

		String urlstr;
		if (url.contains("?")) {
			urlstr = url + "&isApp=true&userToken="
                    + (UserManager.getInstance().getInterfaceToken());
		} else {
			urlstr = url + "?isApp=true&userToken="
                    + (UserManager.getInstance().getInterfaceToken());
		}
		Bundle bundle = new Bundle();
		bundle.putString("url", urlstr);
		bundle.putString("title", title);
		bundle.putString("description", desc);
		bundle.putString("imgUrl", img);
		// Both "url" and "shareurl" hold the extended urlstr, not the caller's original url.
		bundle.putString("shareurl", urlstr);
		startActivityWithBundle(context, WebViewActivity.class, bundle);
	}

	/**
	 * 启动新闻详情webview
	 * 
	 * @param context
	 * @param newid
	 *            新闻id
	 * @param shareurl
	 *            新闻详情URL
	 * @param title
	 *            标题
	 * @param imgurl
	 *            缩略图地址
	 */

	public static void openNewsWebView(Context context, String newid,
			String shareurl, String title, String fenlei, String catalogId,
			String commentFlag, String imgurl) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");

		// This is the same guard as in openWebView: when the framework check on shareurl is true,
		// the empty_url resource goes to the second helper and the method returns.
		if (com.liuguangqiang.framework.a.h.a(shareurl)) {
			com.liuguangqiang.framework.a.i.a(context, R.string.empty_url);
			return;
		}
		String newurl;
		if (!UserManager.getInstance().isLogin()) {
			if (shareurl.contains("?")) {
				if (shareurl.contains("?_")) {
					newurl = shareurl
							+ "?"
							+ "uid="
                            + (UserManager.getInstance().getInterfaceUid())
							+ "&isApp=true&userToken="
                            + (UserManager.getInstance().getInterfaceToken());
				} else {
					newurl = shareurl
							+ "&"
							+ "uid="
                            + (UserManager.getInstance().getInterfaceUid())
							+ "&isApp=true&userToken="
                            + (UserManager.getInstance().getInterfaceToken());
				}
			} else {
				newurl = shareurl
						+ "?"
						+ "uid="
                        + (UserManager.getInstance().getInterfaceUid())
						+ "&isApp=true&userToken="
                        + (UserManager.getInstance().getInterfaceToken());
			}
		} else {
			if (shareurl.contains("?")) {
				if (shareurl.contains("?_")) {
					newurl = shareurl
							+ "?"
							+ "uid="
                            + (UserManager.getInstance().getInterfaceUid())
							+ "&isApp=true&userToken="
                            + (UserManager.getInstance().getInterfaceToken());
				} else {
					newurl = shareurl
							+ "&"
							+ "uid="
                            + (UserManager.getInstance().getInterfaceUid())
							+ "&isApp=true&userToken="
                            + (UserManager.getInstance().getInterfaceToken());
				}
			} else {
				newurl = shareurl
						+ "?"
						+ "uid="
                        + (UserManager.getInstance().getInterfaceUid())
						+ "&isApp=true&userToken="
                        + (UserManager.getInstance().getInterfaceToken());
			}
		}
		Bundle bundle = new Bundle();
		bundle.putString("url", newurl);
		bundle.putString("newid", newid);
		bundle.putString("title", title);
		bundle.putString("fenlei", fenlei);
		// catalogId is stored under "authorId" and commentFlag under "author", so WebViewActivity
		// must read those keys for these values.
		bundle.putString("authorId", catalogId);
		// "shareurl" keeps the caller's url without the uid and token parameters, while "url"
		// carries newurl.
		bundle.putString("shareurl", shareurl);
		bundle.putString("imgUrl", imgurl);
		bundle.putBoolean("isShowTitle", true);
		bundle.putBoolean("isnewsopen", true);
		// 标记广告是否显示
		bundle.putBoolean("isAd", true);
		bundle.putString("author", commentFlag);
		startActivityWithBundle(context, WebViewActivity.class, bundle);
	}

	/**
	 * 启动图集
	 * 
	 * @param context
	 * @param title
	 * @param desc
	 * @param img
	 * @param info
	 *            分享链接
	 * @param url
	 * @param catalogId
	 * @param newsId
	 * @param commentFlag
	 * @param shareurl
	 */
	public static void openPictureDetail(Context context, String title,
			String desc, String img, String info, String url, String catalogId,
			String newsId, String commentFlag, String shareurl) {
		// There is no null-context check here. A null context reaches startActivityWithBundle,
		// which throws NullPointerException. The url is stored as given, with no uid or token
		// appended.
		LogUtil.logInfo(LogUtil.getCallerInfo(), "===是否显示评论框图集：" + commentFlag);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putString("imgUrl", img);
		bundle.putString("title", title);
		bundle.putString("description", desc);
		bundle.putString("catalogId", catalogId);
		bundle.putString("shareurl", info);
		bundle.putString("commentFlag", commentFlag);
		bundle.putString("newid", newsId);
		bundle.putBoolean("iscomment", true);
		bundle.putString("authorId", shareurl);
		startActivityWithBundle(context, DetailTuWenActivity.class, bundle);

	}

	/**
	 * 启动咨询webview
	 * 
	 * @param context
	 * @param catalogId
	 * @param newsId
	 * @param commentFlag
	 *            评论框状态
	 * @param title
	 * @param desc
	 * @param img
	 * @param url
	 * @param authorId
	 * @param datetime
	 * @param author
	 */

	public static void openCommentWebView(Context context, String catalogId,
			String newsId, String commentFlag, String title, String desc,
			String img, String url, String authorId, String datetime,
			String author) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		// The same empty-url guard as the other web launchers; the url.contains calls below run
		// only after it.
		if (com.liuguangqiang.framework.a.h.a(url)) {
			com.liuguangqiang.framework.a.i.a(context, R.string.empty_url);
			return;
		}

		String urlstr;
		if (UserManager.getInstance().isLogin()) {
			if (url.contains("?")) {
				if (url.contains("?_")) {
					urlstr = url
							+ "?"
							+ "uid="
                            + (UserManager.getInstance().getInterfaceUid())
							+ "&isApp=true&userToken="
                            + (UserManager.getInstance().getInterfaceToken());
				} else {
					urlstr = url
							+ "&"
							+ "uid="
                            + (UserManager.getInstance().getInterfaceUid())
							+ "&isApp=true&userToken="
                            + (UserManager.getInstance().getInterfaceToken());
				}
			} else {
				// A url with no "?" starts a new query, giving "url?uid=U&isApp=true&userToken=T".
				urlstr = url + "?" + "uid="
                        + (UserManager.getInstance().getInterfaceUid())
						+ "&isApp=true&userToken="
                        + (UserManager.getInstance().getInterfaceToken());
			}
		} else {
			if (url.contains("?")) {
				if (url.contains("?_")) {
					urlstr = url
							+ "?"
							+ "uid="
                            + (UserManager.getInstance().getInterfaceUid())
							+ "&isApp=true&userToken="
                            + (UserManager.getInstance().getInterfaceToken());
				} else {
					urlstr = url
							+ "&"
							+ "uid="
                            + (UserManager.getInstance().getInterfaceUid())
							+ "&isApp=true&userToken="
                            + (UserManager.getInstance().getInterfaceToken());
				}
			} else {
				urlstr = url + "?" + "uid="
                        + (UserManager.getInstance().getInterfaceUid())
						+ "&isApp=true&userToken="
                        + (UserManager.getInstance().getInterfaceToken());
			}
		}

		LogUtil.logInfo(LogUtil.getCallerInfo(), "===是否显示评论框：" + commentFlag);
		Bundle bundle = new Bundle();
		bundle.putString("url", urlstr);
		bundle.putString("title", title);
		bundle.putString("catalogId", catalogId);
		bundle.putString("description", desc);
		bundle.putString("commentFlag", commentFlag);
		bundle.putString("imgUrl", img);
		bundle.putString("newid", newsId);
		bundle.putString("authorId", authorId);
		bundle.putString("datetime", datetime);
		// "shareurl" holds the caller's url, while "url" holds the extended urlstr.
		bundle.putString("shareurl", url);
		bundle.putBoolean("iscomment", true);
		// This launcher sets isAd false and islunbo true. openNewsWebView sets isAd true, and
		// openLinkWebView sets neither flag.
		bundle.putBoolean("isAd", false);
		bundle.putBoolean("islunbo", true);
		bundle.putBoolean("isnewsopen", true);
		bundle.putString("author", author);
		startActivityWithBundle(context, WebViewActivity.class, bundle);
	}

	/**
	 * 
	 * @param context
	 * @param catalogId
	 * @param newsId
	 * @param commentFlag
	 * @param title
	 * @param desc
	 * @param img
	 * @param url
	 * @param authorId
	 * @param datetime
	 * @param fenlei
	 * @param author
	 */
	public static void openLinkWebView(Context context, String catalogId,
			String newsId, String commentFlag, String title, String desc,
			String img, String url, String authorId, String datetime,
			String fenlei, String author) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		if (com.liuguangqiang.framework.a.h.a(url)) {
			com.liuguangqiang.framework.a.i.a(context, R.string.empty_url);
			return;
		}
		String urlstr;
		if (UserManager.getInstance().isLogin()) {
			if (url.contains("?")) {
				urlstr = url
						+ "&"
						+ "uid="
                        + (UserManager.getInstance().getInterfaceUid())
						+ "&isApp=true&userToken="
                        + (UserManager.getInstance().getInterfaceToken());
			} else {
				urlstr = url
						+ "?"
						+ "uid="
                        + (UserManager.getInstance().getInterfaceUid())
						+ "&isApp=true&userToken="
                        + (UserManager.getInstance().getInterfaceToken());
			}
		} else {
			if (url.contains("?")) {
				urlstr = url + "&isApp=true&userToken="
                        + (UserManager.getInstance().getInterfaceToken())
						+ "&uid=" + (UserManager.getInstance().getInterfaceUid());
			} else {
				urlstr = url + "?isApp=true&userToken="
                        + (UserManager.getInstance().getInterfaceToken())
						+ "&uid=" + (UserManager.getInstance().getInterfaceUid());
			}
		}

		LogUtil.logInfo(LogUtil.getCallerInfo(), "===是否显示评论框：" + commentFlag);
		Bundle bundle = new Bundle();
		bundle.putString("url", urlstr);
		bundle.putString("title", title);
		bundle.putString("catalogId", catalogId);
		bundle.putString("description", desc);
		bundle.putString("commentFlag", commentFlag);
		bundle.putString("imgUrl", img);
		bundle.putString("newid", newsId);
		bundle.putString("authorId", authorId);
		bundle.putString("datetime", datetime);
		// As in openCommentWebView, "shareurl" keeps the unmodified url.
		bundle.putString("shareurl", url);
		bundle.putBoolean("iscomment", true);
		bundle.putBoolean("isnewsopen", true);
		bundle.putString("fenlei", fenlei);
		bundle.putString("author", author);
		startActivityWithBundle(context, WebViewActivity.class, bundle);
	}

	/**
	 * 启动音频播放界面
	 * 
	 * @param context
	 * @param radioname
	 * @param programName
	 * @param url
	 * @param isradiomain
	 *            判断是否从广播主页面进来
	 */
	public static void playAudioActivity(Context context, String radioname,
			String programName, ArrayList<String> url, boolean isradiomain) {
		// A null or empty audio list returns silently, matching startPlayerActivity. radioname and
		// programName may be null.
		if (null == context || null == url || url.size() == 0)
			return;

		Bundle bundle = new Bundle();
		bundle.putString("title", radioname);
		bundle.putString("description", programName);
		// The audio URLs go under "audio_list", and the flag saying whether the caller is the
		// radio main page goes under "radiomain".
		bundle.putStringArrayList("audio_list", url);
		bundle.putBoolean("radiomain", isradiomain);
		startActivityWithBundle(context, AudioPlayerActivity.class, bundle);
	}

	public static void startFindPasswordActivity(Context context) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		startActivityNewTask(context, FindPasswordActivity.class);
	}

	public static void startFollowsActivity(Context context, int followType) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		Bundle bundle = new Bundle();
		bundle.putInt("listtype", followType);
		startActivityWithBundle(context, FollowsActivity.class, bundle);
	}

	public static void startSettingNewPwdActivity(Context context,
			String token, String number) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		Bundle bundle = new Bundle();
		// The token is stored as "access_token" and the number as "mobile".
		bundle.putString("access_token", token);
		bundle.putString("mobile", number);
		startActivityWithBundle(context, SettingNewPwdActivity.class, bundle);
	}

	public static void startBindNumActivity(Context context) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		startActivityNewTask(context, BindNumActivity.class);
	}

	/**
	 * 绑定手机号，取得 CUTV 用户中心账号
	 */
	public static void launchCutvBinding(Context context) {
		// The context is passed straight on, so the null check and the Activity cast happen in
		// startBindNumActivity and startActivityNewTask.
		startBindNumActivity(context);
	}

	/**
	 * 启动广播界面
	 * 
	 * @param context
	 * @param fid
	 */
	public static void startRadioActivity(Context context, String fid,
			String ftitile) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		Bundle bundle = new Bundle();
		// The keys are spelled "redioid" and "redioname"; RadioActivity must read these exact
		// spellings.
		bundle.putString("redioid", fid);
		bundle.putString("redioname", ftitile);
		startActivityWithBundle(context, RadioActivity.class, bundle);
	}

	/**
	 * 启动新闻搜索界面
	 * 
	 * @param context
	 */
	public static void startSearchNewsActivity(Context context) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		// Search, about, feedback, shop and report screens below all open through
		// startActivityNewTask with CLEAR_TOP and NEW_TASK.
		startActivityNewTask(context, SearchNewsActivity.class);
	}

	/**
	 * 启动关于界面
	 * 
	 * @param context
	 */
	public static void startAboutActivity(Context context) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		startActivityNewTask(context, AboutActivity.class);
	}

	/**
	 * 启动意见反馈界面
	 * 
	 * @param context
	 */
	public static void startFeedBackActivity(Context context) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		startActivityNewTask(context, FeedBackActivity.class);
	}

	/**
	 * 启动商城
	 * 
	 * @param context
	 */
	public static void startShopingActivity(Context context) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		startActivityNewTask(context, ShopingActivity.class);
	}

	/**
	 * 启动新闻报料页面
	 * 
	 * @param context
	 */
	public static void startReportActivity(Context context) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		startActivityNewTask(context, ReportAcitvity.class);
	}

	/**
	 * 启动报料搜索界面
	 * 
	 * @param context
	 */
	public static void startSearchReportActivity(Context context) {
		if (null == context)
			throw new NullPointerException(
					"Context is null, can't start other Activity");
		startActivityNewTask(context, SearchReportActivity.class);
	}

	/** 文章新闻（轮播），同 openCommentWebView */
	public static void openArticle(Context context, String catalogId, String newsId,
			String commentFlag, String title, String desc, String img, String url,
			String authorId, String datetime, String author) {
		// The methods from here on only forward: arguments pass through in the same order, so null
		// handling, key names and URL building are those of the target method.
		openCommentWebView(context, catalogId, newsId, commentFlag, title, desc, img, url, authorId, datetime, author);
	}

	/** 栏目文章新闻，同 openLinkWebView */
	public static void openColumnArticle(Context context, String catalogId, String newsId,
			String commentFlag, String title, String desc, String img, String url,
			String authorId, String datetime, String fenlei, String author) {
		openLinkWebView(context, catalogId, newsId, commentFlag, title, desc, img, url, authorId, datetime, fenlei, author);
	}

	/** 图集，同 openPictureDetail */
	public static void openWebPage(Context context, String title, String desc, String img,
			String info, String url, String catalogId, String newsId, String commentFlag,
			String shareurl) {
		// openWebPage opens DetailTuWenActivity through openPictureDetail, not WebViewActivity,
		// and so has no null-context check of its own.
		openPictureDetail(context, title, desc, img, info, url, catalogId, newsId, commentFlag, shareurl);
	}

	/** 视频直播/点播，同 startPlayerActivity */
	public static void openVideoPlayer(Context context, int type, String title, String vodTitle,
			String tid, String caid, ArrayList<String> url, String shareurl, String imgurl) {
		startPlayerActivity(context, type, title, vodTitle, tid, caid, url, shareurl, imgurl);
	}

	/** 广告，同 openNewsWebView */
	public static void openAdvert(Context context, String newid, String shareurl, String title,
			String fenlei, String catalogId, String commentFlag, String imgurl) {
		// Adverts go through openNewsWebView, so their Bundle gets isAd true and the uid and token
		// query parameters.
		openNewsWebView(context, newid, shareurl, title, fenlei, catalogId, commentFlag, imgurl);
	}

	/** 音频，同 playAudioActivity */
	public static void openAudioPlayer(Context context, String radioname, String programName,
			ArrayList<String> url, boolean isradiomain) {
		playAudioActivity(context, radioname, programName, url, isradiomain);
	}

	/** VR 播放，同 playVrVideo */
	public static void openVrPlayer(Context context, String vrUrl, String playUrl) {
		// playVrVideo returns silently on a null context or null playUrl and shows a Toast below
		// API 17.
		playVrVideo(context, vrUrl, playUrl);
	}

}
