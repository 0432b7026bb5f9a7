package com.melmera.android.sdk.wrapper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.melmera.android.sdk.receiver.MonitorBatteryReceiver;
import com.melmera.android.sdk.receiver.SupervisorNetworkReceiver;
import com.melmera.android.sdk.util.LogUtils;
import com.melmera.android.sdk.util.NetworkUtils;

import java.io.File;
import java.util.Timer;

/** SDK的Native方法接口类 **/
public class SDKInterface {

	/**
	 * Static, so one poll timer is shared by every instance and started at most once until destroy.
	 */
	private static Timer timer = null;
	private SupervisorNetworkReceiver networkReceiver;
	private MonitorBatteryReceiver batteryReceiver;
	
	public native String versionJni();
	
	public native String versionMelmera();
	
	/**
	 * 启动云上加速
	 * @param thisPkgName
	 * @param cachePath
	 * @param accessId
	 * @param accessKey
	 * @param ip
	 * @param userLimit
	 */
	public native int initMelmera(String thisPkgName, String cachePath, int accessId, int accessKey, int ip, int userLimit);
	
	/**
	 * 强制释放云上加速的资源
	 */
	public native int releaseMelmera();
	
	/**
	 * 设置用户加速的带宽
	 * @param userLimit
	 */
	public native int setQuota(int userLimit);
	
	/**
	 * 设置网络状态
	 * @param state
	 */
	public native int setNetWork(int state);
		
	/**
	 * 设置手机电量值
	 * @param percent
	 */
	public native int setBattery(int percent);

	/**
	 * 根据传递的url地址获取其云上加速后的url
	 * @param inputUrl 输入的url地址
	 * @param outUrlPrefix 加速url前缀
	 * @param outUrlPostfix 加速url后缀
	 * @param accessKey 密钥
	 * @return 返回加速后的url地址
	 */
	public native String getUrlV2(String inputUrl, String outUrlPrefix, String outUrlPostfix, String accessKey);

    /**
     * 检测是否为云上加速核心线程
     * @param threadName
     */
    public native int checkIsCoreThread(String threadName);
    
	/**
	 * 处理数据缓存目录
	 * @param pkgName app包名
	 * @param cacheDir 目录路径
	 * @return 实际使用的数据缓存路径
	 */
	private String resolveDataPath(String pkgName, String cacheDir) {

		// Keeps cacheDir only if it exists with read, write and execute access, or if mkdir
		// creates it (one level only). Otherwise it falls back to the app's files dir, e.g.
		// pkgName "a.b" gives "/data/data/a.b/files".
		File folder = new File(cacheDir);

		if (folder.exists()
				&& folder.canExecute()
				&& folder.canWrite()
				&& folder.canRead()) {
			return cacheDir;
		} else if (!folder.exists()) {
			if (folder.mkdir()) {
				return cacheDir;
			} else {
				return "/data/data/" + pkgName + "/files";
			}
		} else {
			return "/data/data/" + pkgName + "/files";
		}
	}

	/**
	 * 注册网络广播接收器
	 * @param ctx
	 */
	public void registerNetworkReceiver(Context ctx) {

		networkReceiver = new SupervisorNetworkReceiver(new NetworkChangeHandler(this));

		IntentFilter netIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
	    ctx.registerReceiver(networkReceiver, netIntentFilter);
	}
	
	/**
	 * 启动云上加速SDK
	 * @param ctx
	 * @param accessId
	 * @param allowMaxBandwidth
	 */
	public void start(Context ctx, String cachePath, int accessId, int channel, int version, int allowMaxBandwidth) {

		// Resolve the directory before native init so init receives a usable path.
		cachePath = resolveDataPath(ctx.getPackageName(), cachePath);
		// accessKey and ip are passed as 0 here.
		initMelmera(ctx.getPackageName(), cachePath, accessId, 0, 0, allowMaxBandwidth);

		// Push the current network type before the receivers and polling start, so native code has
		// a state from the outset.
		setNetWork(NetworkUtils.getNetworkType(ctx));

		registerNetworkReceiver(ctx);
		registerBatteryReceiver(ctx);
		startNetworkPolling(ctx);
	}
	
	/**
	 * 在工作线程中加载so
	 * @param ctx
	 * @param runOnMainThread 是否在当前线程内执行
	 */
	public void loadLibraryAsync(Context ctx, boolean runOnMainThread) {
		LibraryLoaderThread loaderThread = new LibraryLoaderThread(this, ctx);

		// When true, the load runs synchronously on the calling thread. Native methods cannot be
		// called until the load succeeds.
		if (runOnMainThread) {
			loaderThread.run();
		} else {
			loaderThread.start();
		}
	}
	
	/**
	 * 加载so库
	 * @param path
	 * @return 是否加载成功
	 */
	public boolean loadLibrary(String path) {

		boolean res = false;
		File soFile = new File(path);
		// Returns false when the file is missing or the load throws. Both Exception and Error
		// subclasses are caught here.
		try {
			if (soFile.exists()) {
				System.load(path);
				res = true;
			} else {
				LogUtils.debug("p2p", "error cannot find jni library : " + path);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return res;
	}
	
	 public void unregisterBatteryReceiver(Context ctx) {
	        // The field is not cleared afterwards, so call this once per registration.
	        if (batteryReceiver != null) {
	            ctx.unregisterReceiver(batteryReceiver);
	        }
	 }
	 
	 public void registerBatteryReceiver(Context ctx) {

	        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
	        batteryReceiver = new MonitorBatteryReceiver(new BatteryChangeHandler(this));

	        // Battery broadcasts are sticky, so the receiver also gets the current level right
	        // away.
	        ctx.registerReceiver(batteryReceiver, filter);
	    }
	 
	 public void unregisterNetworkReceiver(Context ctx) {
	        if (networkReceiver != null) {
	            ctx.unregisterReceiver(networkReceiver);
	        }
	 }
	 
	 public void startNetworkPolling(Context ctx) {
	        if (timer == null) {
	            timer = new Timer();
	            // The first poll runs after 5 s, then every 10 s.
	            timer.schedule(new NetworkPollTask(this, ctx), 5000, 10000L);
	        }
	  }

	public void destroy(Context ctx) {
		// Receivers are removed first so no callback reaches native code after release.
		unregisterBatteryReceiver(ctx);
		unregisterNetworkReceiver(ctx);
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		releaseMelmera();
	}
}
