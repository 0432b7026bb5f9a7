/*
 * Runs once per process at start-up: stores itself as a static singleton, hands itself to the data
 * and user managers, then starts map, image, analytics, browser-kernel, share, push and HTTP
 * libraries in one try block. Push setup picks Xiaomi push on MIUI and JPush elsewhere, but only
 * in the main process.
 */
package com.belvenix.app;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.belvenix.http.HttpHelper;
import com.belvenix.main.DataManager;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.ImageLoaders;
import com.belvenix.util.MiuiUtil;
import com.tencent.smtt.sdk.TbsDownloader;
import com.xiaomi.a.a.c.a_2;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class MyApplication extends MultiDexApplication {
	public static final String TAG = "mi_push";
    private static MyApplication instance;
    
    /**
     * Only ever set to true, so it stays false on MIUI devices and in non-main processes.
     */
    public static boolean isJPush=false;
    public static boolean userCenterChanged;

	/**
	 * Returns null until onCreate has run.
	 */
	public static MyApplication getInstance() {
		return instance;
	}
	public void initPush(){
		if (isMainProcess()) {
			if(MiuiUtil.isMiui()){//开启小米推送
				JPushInterface.stopPush(this);
				MiPushClient.registerPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
				
               // The saved mobile number is passed on only when one is stored.
               if(!TextUtils.isEmpty(AppPrefs.getUserMobile(this)))
            	   MiPushClient.b(this, AppPrefs.getUserMobile(this), null);
			}else{//开启极光推送
				isJPush=true;
				JPushInterface.resumePush(this);
				MiPushClient.g(this);
				JPushInterface.setDebugMode(true); //　设置开启日志,发布时请关闭日志
				JPushInterface.init(this);
			}
		}
		
	
        // 打开Log
        Logger.setLogger(this, new a_2() {

            // Both overloads go to Log.d under the mi_push tag; this logger is set in every
            // process, since it sits outside the main-process check.
            @Override
            public void a(String content) {
                Log.d(TAG, content);
            }

            @Override
            public void a(String content, Throwable t) {
                Log.d(TAG, content, t);
            }
        });
	}
	 /**
     * 判断是不是UI主进程，因为有些东西只能在UI主进程初始化
     */
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        // getRunningAppProcesses may return null, which counts as not main. The main process is
        // the one named exactly after the package, so a process named like "pkg:remote" gives
        // false.
        if (processInfos != null) {
	        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
	            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
	                return true;
	            }
	        }
        }
        return false;
    }
	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so the calls below can already reach getInstance.
		instance = this;
		DataManager.getInstance().setApplication(this);
		UserManager.init(this);
		// One failing step skips all later ones: if ShareSDK throws, push and HTTP are never set
		// up, yet the app keeps running.
		try{
			SDKInitializer.initialize(this);
			com.melmera.android.sdk.b.a_2.a(this).a(65588);
			ImageLoaders.setContext(getApplicationContext());
			com.belvenix.report.utils.ImageLoadUtil.init_imageLoader(getApplicationContext());
			AnalyticsUtil.initSdk(this);
			TbsDownloader.needDownload(getApplicationContext(), false);
			
			ShareSDK.initSDK(this);
			//初始化推送SDK
			initPush();
			
			//初始化HTTP框架
			HttpHelper.init(this);
		}catch(Exception e){
			e.printStackTrace();
			Log.e("MyApplication", "error log:"+e.getMessage());
		}
   }

	@Override
	public void onTerminate() {
		com.melmera.android.sdk.b.a_2.a(this).a();
		super.onTerminate();
	}
}
