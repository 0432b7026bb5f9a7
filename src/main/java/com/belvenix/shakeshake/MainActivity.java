/*
 * Runs startup only when it is the root of its task. It sets up the layout, map and statistics
 * SDKs, storage paths and push tags, starts DataManager's loads and location updates, then starts
 * a three-second countdown thread. Push tagging runs through handler messages 1001 (alias) and
 * 1002 (tags). A timeout reported to aliasCallback retries the tags a minute later when the
 * network is up. Of the DataCallback results only news titles are kept, and onDestroy stops
 * location updates.
 */
package com.belvenix.shakeshake;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.beecloud.h;
import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.mapapi.SDKInitializer;
import com.belvenix.app.MyApplication;
import com.belvenix.main.DataCallback;
import com.belvenix.main.DataManager;
import com.belvenix.response.AdResponse;
import com.belvenix.response.TvTitleResponse;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.MultiDexHelper;
import com.belvenix.util.TencentConfig;
import com.belvenix.util.ToastUtil;
import com.belvenix.util.WeChatShare;
import com.huawei.android.pushagent.api.PushException;
import com.huawei.android.pushagent.api.PushManager;
import com.liuguangqiang.framework.a.d;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MainActivity extends InstrumentedActivity implements DataCallback {

    /**
     * Set to this in onCreate and used for the display size and the channel flag.
     */
    private MainActivity activity;
    private ImageView adImage;
    TextView countdownView;
    boolean shouldNavigate = true;
    TvTitleResponse tvTitle;

    /**
     * Carries the activity and the starting seconds (3 in onCreate) to MainCountdownThread.
     */
    static class MainCountdownState {
        MainActivity activity;
        int secondsLeft;
    }
    /**
     * Code 0 is logged as success. Code 6002 schedules message 1002 with the received tags after
     * 60000 ms, but only when the network is available. Every other code is only logged and not
     * retried.
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("MainActivity", logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("MainActivity", logs);
                    if (ToastUtil.isNetworkAvailable(getApplicationContext())) {
                        handler.sendMessageDelayed(handler.obtainMessage(1002, tags), 1000 * 60);
                    } else {
                        Log.i("MainActivity", "No network");
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("MainActivity", logs);
            }
        }

    };


    /**
     * Created during field initialisation without a Looper argument, so it uses the looper of the
     * thread building the activity. Message 1001 must carry a String alias and 1002 a Set of tags,
     * matching the casts below.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    Log.d("MainActivity", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, aliasCallback);
                    break;

                case 1002:
                    Log.d("MainActivity", "Set tags in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, aliasCallback);
                    break;

                default:
                    Log.i("MainActivity", "Unhandled msg - " + msg.what);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task, it closes and nothing below runs. That
        // includes the layout, SDK setup, push registration and data loading.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main_v1);
        QbSdk.preInit(this);//preinit x5内核
        activity = this;
		AnalyticsUtil.fetchUdid(getApplicationContext());
		adImage = (ImageView) findViewById(R.id.imageViewAd);
		countdownView = (TextView) findViewById(R.id.tv_countdown);
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		activity.getWindowManager().getDefaultDisplay().getHeight();
		// Sizes the ad image to full width at a 5:4 height ratio; for example, 1080 px wide gives
		// 1350 px high.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width * 5 / 4);
		adImage.setLayoutParams(lp);
        // A failure in either SDK init is only printed, and startup continues.
        try {
			SDKInitializer.initialize(getApplicationContext());//百度地图
			AnalyticsUtil.initStatistics(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 获取启动时间
        ToastUtil.startTime = System.currentTimeMillis();
        // Only the debug build sets the IDs and creates the directories under external storage.
        // The paths below are built either way, from whatever rootDir holds.
        if (ToastUtil.isDebug) {
            WeChatShare.appId = "YOUR_WECHAT_APP_ID";
            TencentConfig.appId = "YOUR_TENCENT_APP_ID";

            ToastUtil.rootDir = Environment.getExternalStorageDirectory().getPath() + "/shakeshake";
            ToastUtil.createDir("/shakeshake");
            ToastUtil.createDir("/shakeshake/" + ToastUtil.dirCache);
            ToastUtil.createDir("/shakeshake/" + ToastUtil.dirLog);
            ToastUtil.createDir("/shakeshake/" + ToastUtil.dirPhoto);
            ToastUtil.createDir("/shakeshake/" + ToastUtil.dirUserHead);
            ToastUtil.createDir("/shakeshake/" + ToastUtil.dirTakePhoto);
            ToastUtil.createDir("/shakeshake/" + ToastUtil.dirTemp);
        }

        ToastUtil.photoTempPath = ToastUtil.rootDir + "/" + ToastUtil.dirPhoto
                + "/takephototemp.jpg";
        ToastUtil.takePhotoTempPath = ToastUtil.rootDir + "/"
                + ToastUtil.dirTakePhoto + "/takephototemp.jpg";
        ToastUtil.userHeadTempPath = ToastUtil.rootDir + "/"
                + ToastUtil.dirUserHead + "/userheadtemp.jpg";
        ToastUtil.userHeadPath = ToastUtil.rootDir + "/" + ToastUtil.dirUserHead
                + "/userhead.jpg";

        // 保存渠道标识
        AppPrefs.setCflag(activity, "dspd");
        // With JPush the alias is set through handler message 1001; otherwise tags go to
        // PushManager, and a PushException is only logged.
        if (MyApplication.isJPush) {
            handler.sendMessage(handler.obtainMessage(1001, "dspds"));
        } else {
            HashMap<String, String> hMap = new HashMap<String, String>();
            hMap.put("dspds", "dspds");
            try {
                PushManager.setTags(this, hMap);
            } catch (PushException e) {
                Log.e("MainActivity", e.toString());
            }

        }

        // 请求新闻标题
        DataManager.getInstance().notifyNewsTitles(this, this);
        // Both of these calls answer synchronously with null before returning, so tvTitle is null
        // from here on.
        DataManager.getInstance().loadAdvInfo(this);
        // Uses the Application given to DataManager.setApplication, which must have been called
        // before this activity starts.
        DataManager.getInstance().startLocating();
        // 请求媒体标题
        DataManager.getInstance().loadTitles("3", this);
        // 请求导航标题
        DataManager.getInstance().loadBottomItems("4", this);

        // start beecloud network
        h.a("YOUR_BEECLOUD_APP_ID",
                "YOUR_BEECLOUD_APP_SECRET");

        // Each loaded class name is passed to d.a; any exception is printed and startup goes on.
        try {
            MultiDexHelper helper = new MultiDexHelper();
            List<String> classList = helper.findLoadedClasses(this);
            for (int i = 0; i < classList.size(); i++) {
                d.a((Object) classList.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MainCountdownState countdown = new MainCountdownState();
        countdown.activity = this;
        countdown.secondsLeft = 3;
        new MainCountdownThread(countdown).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates on the shared DataManager so its listener does not outlive this activity.
        DataManager.getInstance().stopLocating();
        ToastUtil.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtil.pauseAnalytics(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtil.resumeAnalytics(this);
    }

    /**
     * The news titles go on to the tab host; the other results are not used here.
     */
    @Override
    public void requestNewsTitleCallback(TvTitleResponse titleResponse) {
        tvTitle = titleResponse;
    }

    @Override
    public void requestMediaTitleCallback(TvTitleResponse responsexml) {

    }

    @Override
    public void requestBottomItemCallback(TvTitleResponse responsexml) {

    }

    @Override
    public void requestAdvInfoCallback(AdResponse ad) {
    }

}
