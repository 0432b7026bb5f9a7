/*
 * Exposes static entry points for account login, page and event timing, custom and
 * recommendation-analytics events, lifecycle hooks and recommendation queries. Each method checks
 * its arguments, logs an error and returns when a required one is null or empty, and otherwise
 * forwards to the NeuDispatcher singleton, most with the current time in whole seconds. The
 * specialised recommendation and commerce event methods build a key/value map and funnel into
 * eventCustom, which serialises it to JSON. Every method except getRecUID, getUDID and
 * checkCalledMethod is static synchronized, so calls serialise on the class lock and overloads
 * that call each other re-enter it.
 */
package com.neusoft.sdk;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.neusoft.sdk.util.DeviceInfoUtil;
import com.neusoft.sdk.util.Utils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 自定义事件、页面计时、QueRE接口
 *
 */
@NBSInstrumented
public class NeuService {



    /**
     * 登录统计服务，需要在页面跳转到登录页面时监听(在用户点击登录按钮前)
     * 请尽量再调用此方法，若未获取到用户id，将使用设备id作为用户id
     *
     * @param context
     * @param account，用户登陆的账户
     * @param loginSuccess，账户是否登陆成功
     */
	@SuppressWarnings("static-access")
	public static synchronized void setAccount(Context context,String account,boolean loginSuccess){
		// An empty account is rejected the same as null; the fallback to a device id for a missing
		// user id happens in getRecUID and QueryRecThread, not here.
		if(context == null || account == null || "".equals(account)){
			Utils.logger("e", "setAccount parame is null");
			return;
		}
		// The raw context is passed here, unlike the page and event methods, which pass
		// getApplicationContext().
		NeuDispatcher.getInstance().setAccount(context,account,loginSuccess);
	}

    /**
     * 应用退出
     */
    public static synchronized void onExit(){
        // Raises both dispatcher static flags and then has MainService record the last time;
        // NotifyApp's watcher thread calls this when it sees the app go to the background.
        NeuDispatcher.firstLoadFlag = true;
        NeuDispatcher.isFromBk = true;
        MainService mainService = MainService.getInstance();
        mainService.setLastTime();
    }

	/**
	 * 页面开始
	 *
	 * @param context
	 * @param pageName
	 */
	public static synchronized void onPageStart(Context context,String pageName){
		if(context == null || pageName == null || "".equals(pageName)){
			Utils.logger("e", "onPageStart parame is null");
			return;
		}
        // Time is in whole seconds, truncated: a currentTimeMillis of 12345678 becomes 12345.
        // onPageEnd uses the same unit, so the two stamps are directly comparable.
        NeuDispatcher.getInstance().onPageStart(context.getApplicationContext(),pageName,System.currentTimeMillis()/1000);
	}

    /**
     * 页面结束
     *
     * @param context
     * @param pageName
     */
    public static synchronized void onPageEnd(Context context,String pageName){
        if(context == null || pageName == null || "".equals(pageName)){
            Utils.logger("e", "onPageEnd parame is null");
            return;
        }
        NeuDispatcher.getInstance().onPageEnd(context.getApplicationContext(),pageName,System.currentTimeMillis()/1000);
    }


    /**
     * 自定义事件开始
     *
     * @param context
     * @param eventName
     *            event ID
     * @param label
     *            event label
     */
    public static synchronized void onEventStart(Context context, String eventName, String label) {
        // label may be empty but not null, while eventName must be non-empty.
        if (context == null || eventName == null || "".equals(eventName) || label == null) {
            Utils.logger("e", "onPageStart parame is null");
            return;
        }
        NeuDispatcher.getInstance().onEventStart(context.getApplicationContext(), eventName, label,System.currentTimeMillis()/1000);

    }
    /**
     * 自定义事件结束
     *
     * @param context
     * @param eventName
     *            event ID
     * @param label
     *            event label
     */
    public static synchronized void onEventEnd(Context context, String eventName, String label) {
        if (context == null || eventName == null || "".equals(eventName) || label == null) {
            Utils.logger("e", "onPageEnd parame is null");
            return;
        }
        NeuDispatcher.getInstance().onEventEnd(context.getApplicationContext(), eventName, label,System.currentTimeMillis()/1000);

    }

    /**
     * 自定义事件，设置label
     * @param context
     * @param eventName
     * @param label
     */
    @Deprecated
    public synchronized static void onEvent(Context context, String eventName,String label){
        if(context == null || eventName == null || "".equals(eventName) || label == null){
            Utils.logger("e", "onEvent parame is null");
            return;
        }
        NeuDispatcher.getInstance().onEvent(context.getApplicationContext(),eventName,label, System.currentTimeMillis()/1000);
    }

    /**
     * 自定义事件接口
     *
     * @param eventName
     */
    public static synchronized void eventCustom(String eventName) {
        // With a null map and zero duration the event goes out with "{}" and the duration text
        // "0.0".
        eventCustom(eventName, null,0);
    }

    /**
     * 自定义事件接口
     *
     * @param eventName
     * @param parame
     */
    public static synchronized void eventCustom(String eventName, Map<String, Object> parame) {
        eventCustom(eventName, parame,0);
    }

    /**
     * Serialises the optional map to JSON text and sends it with the duration as a string and a
     * seconds timestamp; the context comes from NeuSdkApplication, so callers need not supply one.
     */
    public static synchronized void eventCustom(String eventName, Map<String, Object> parame, double duration) {
        if(eventName == null || "".equals(eventName)) {
            Utils.logger("e", "eventCustom parame is null");
            return;
        }
        // A null map sends the empty JSON object "{}" rather than null.
        String parameStr = "{}";
        if (parame != null) {
            // Each map entry becomes a member of the JSON object.
            JSONObject json = new JSONObject(parame);
            parameStr = NBSJSONObjectInstrumentation.toString(json);
        }
        Context context = NeuSdkApplication.neuSdkContext();
        // String concatenation formats the double: 0 becomes "0.0", 2.5 becomes "2.5", and 1e7
        // becomes "1.0E7".
        String th = duration+"";
        NeuDispatcher.getInstance().eventCustom(context, eventName, parameStr, th, System.currentTimeMillis()/1000);
    }

    /**
     * 获取用户登录账号，为空时返回设备UDID
     * @param context
     * @return
     */
    public static String getRecUID(Context context) {
        // Returns the stored account when present; a null or empty account falls back to the
        // device UDID, a similar rule to the one QueryRecThread uses for its userId.
        MainService mainService = MainService.getInstance();
        String uid = mainService.getAccount(context);
        if (TextUtils.isEmpty(uid)) {
            DeviceInfoUtil deviceInfoUtil = new DeviceInfoUtil(context);
            uid = deviceInfoUtil.getUdidNew();
        }
        return uid;
    }
    /**
     * 获取设备的UDID
     *
     * @return
     */
    public static String getUDID(Context context) {
        // A new DeviceInfoUtil is built on every call; nothing is cached here.
        DeviceInfoUtil deviceInfoUtil = new DeviceInfoUtil(context);
        return deviceInfoUtil.getUdidNew();
    }
    /**
     * 记录页面开始onResum
     * 记录Activity调用
     *
     * @param context
     */
    public static synchronized void onResume(Context context) {
        // The default tag is empty, which passes validation because only a null tag is rejected.
        onResume(context, "");
    }
    public static synchronized void onResume(Fragment fragment) {
        onResume(fragment, "");
    }
    /**
     * Java picks the most specific overload at compile time, so an Activity goes to the Context
     * version, a support Fragment to the Fragment version, and only other static types land here.
     */
    public static synchronized void onResume(Object ob) {
        onResume(ob, "");
    }

    public static synchronized void onResume(Context context, String eventTag) {
        if (context == null || eventTag == null) {
            Utils.logger("e", "Context onResume parame is null");
            return;
        }
        // checkCalledMethod skips this class's frames, so the check passes when a method named
        // onResume appears anywhere further up the call chain.
        if (!checkCalledMethod("onResume")) {
            Utils.logger("e", "onResume(Context context)不在Activity.onResume()中被调用");
            return;
        }
        // The original context is forwarded rather than its application context.
        NeuDispatcher.getInstance().onResume(context, eventTag, System.currentTimeMillis()/1000);
    }

    /**
     * 记录页面开始onResume， 在Fragment的onResume中调用
     *
     * @param fragment
     */
    public static synchronized void onResume(Fragment fragment, String eventTag) {
        if (fragment == null || eventTag == null) {
            Utils.logger("e", "Fragment onResume parame is null");
            return;
        }
        if (!checkCalledMethod("onResume")) {
            Utils.logger("e", "onResume(Fragment fragment)不在Fragment.onResume()中被调用");
            return;
        }
        NeuDispatcher.getInstance().onResume(fragment, eventTag, System.currentTimeMillis()/1000);
    }

    /**
     * 记录页面开始onResume， 在OB对象的onResume中调用
     *
     * @param ob
     */
    public static synchronized void onResume(Object ob, String eventTag) {
        if (ob == null || eventTag == null) {
            Utils.logger("e", "Object onResume parame is null");
            return;
        }
        if (!checkCalledMethod("onResume")) {
            Utils.logger("e", "onResume(Object ob)不在Activity.onResume()中被调用");
            return;
        }
        // Any object passes through to the dispatcher unchanged; the stack check is the same one
        // used for Activities and Fragments.
        NeuDispatcher.getInstance().onResume(ob, eventTag, System.currentTimeMillis()/1000);
    }

    /**
     * 记录页面结束， onPause到下个页面的onResume之间的时间没有被计算。
     * 记录Activity调用
     *
     * @param context
     */
    public static synchronized void onPause(Context context) {
        onPause(context, "");
    }
    /**
     * 记录页面结束， onPause到下个页面的onResume之间的时间没有被计算。
     * 在Fragment的onPause中调用
     *
     * @param fragment
     */
    public static synchronized void onPause(Fragment fragment) {
        onPause(fragment, "");
    }

    /**
     * 在OB对象的onPause中调用
     *
     * @param ob
     */
    public static synchronized void onPause(Object ob) {
        onPause(ob, "");
    }

    public static synchronized void onPause(Context context, String eventTag) {
        if ((context == null) || (eventTag == null)) {
            Utils.logger("e", "Context onPause parame is null");
            return;
        }
        // Fails and logs when no frame outside this class is named onPause, for example when
        // called from onStop.
        if (!checkCalledMethod("onPause")) {
            Utils.logger("e", "onPause(Context context)不在Activity.onPause()中被调用");
            return;
        }
        NeuDispatcher.getInstance().onPause(context, eventTag, System.currentTimeMillis()/1000);
    }

    public static synchronized void onPause(Fragment fragment, String eventTag) {
        if ((fragment == null) || (eventTag == null)) {
            Utils.logger("e", "Fragment onPause parame is null");
            return;
        }
        if (!checkCalledMethod("onPause")) {
            Utils.logger("e", "onPause(Fragment fragment)不在Fragment.onPause()中被调用");
            return;
        }
        NeuDispatcher.getInstance().onPause(fragment, eventTag, System.currentTimeMillis()/1000);
    }

    public static synchronized void onPause(Object ob, String eventTag) {
        if ((ob == null) || (eventTag == null)) {
            Utils.logger("e", "Object onPause parame is null");
            return;
        }
        if (!checkCalledMethod("onPause")) {
            Utils.logger("e", "onPause(Object ob)不在Activity.onPause()中被调用");
            return;
        }
        NeuDispatcher.getInstance().onPause(ob, eventTag, System.currentTimeMillis()/1000);
    }

    /**
     * 检查是否被指定的方法调用
     *
     * @param methodName
     * @return
     */
    static boolean checkCalledMethod(String methodName) {
        // Frame 0 is this method and frame 1 its caller in this class, so the scan starts at 2.
        // Example: Activity.onResume calls onResume(Context), which calls onResume(Context,
        // String), which calls here; frames are [checkCalledMethod, onResume(Context,String),
        // onResume(Context), Activity.onResume], frame 2 is skipped as a NeuService frame and
        // frame 3 matches, giving true.
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        boolean flag = false;
        if (stackTraceElements.length >= 2) {
            for (int i = 2; i < stackTraceElements.length; i++) {
                // Skipping this class's frames stops the SDK's own onResume and onPause overloads
                // from satisfying the check.
                if (stackTraceElements[i].getClassName().equals(NeuService.class.getName())) {
                    continue;
                }
                // Only method names are compared, so a method with that name in any class counts,
                // and the first match ends the scan.
                if (stackTraceElements[i].getMethodName().equals(methodName)) {
                    flag = true;
                    break;
                }
            }
        }
        // False when the stack has fewer than three frames or no frame matched.
        return flag;
    }

    /**
     * 推荐异步请求接口
     *
     * @param context
     * @param scenarioId
     */
    public static synchronized void queryRec(Context context, String scenarioId, RecResultCallback callback) {
        // A null itemId is passed, the value QueryRecThread treats as a scenario-only query
        // without an itemId parameter.
        if (context == null || scenarioId == null || callback == null || "".equals(scenarioId)) {
            Utils.logger("e", "queryRec parame is null");
            return;
        }
        NeuDispatcher.getInstance().doQueryRec(context, scenarioId, null, callback);
    }

    /**
     * 推荐异步请求接口
     *
     * @param context
     * @param scenarioId
     * @param itemId
     */
    public static synchronized void queryRecByItem(Context context, String scenarioId, String itemId,
                                                   RecResultCallback callback) {
        // Here itemId must also be non-empty, so a null item always means the scenario-only path
        // of queryRec.
        if (context == null || scenarioId == null || callback == null || "".equals(scenarioId) || itemId == null
                || "".equals(itemId)) {
            Utils.logger("e", "queryRec parame is null");
            return;
        }
        NeuDispatcher.getInstance().doQueryRec(context, scenarioId, itemId, callback);
    }
    
    // 以下是对推荐系统的统计分析
    
    /**
     * 推荐展示事件
     *
     * @param itemId
     * @param modelId
     * @param scenariold
     *            推荐场景
     */
    public static synchronized void eventRecDisplay(String itemId, String modelId, String scenariold) {
        eventRecDisplay(itemId, modelId, scenariold, null, 0);
    }
    /**
     * 推荐展示事件
     *
     * @param itemId
     * @param modelId
     * @param scenariold
     *            推荐场景
     * @param parame
     */
    public static synchronized void eventRecDisplay(String itemId, String modelId, String scenariold,
            Map<String, Object> parame) {
        eventRecDisplay(itemId, modelId, scenariold, parame, 0);
    }
    /**
     * 推荐展示事件
     *
     * @param itemId
     * @param modelId
     * @param scenariold
     *            推荐场景
     * @param parame
     * @param duration
     */
    public static synchronized void eventRecDisplay(String itemId, String modelId, String scenariold,
            Map<String, Object> parame, double duration) {
        // All three ids must be non-empty; the caller's parame map, which may be null, goes to
        // Utils.formatMap together with these three fixed pairs.
        if (itemId == null || "".equals(itemId) || modelId == null || "".equals(modelId) || scenariold == null
                || "".equals(scenariold)) {
            Utils.logger("e", "eventREC_DISPLAY parame is null");
            return;
        }
        // keys and values are parallel arrays: keys[i] pairs with values[i], so their order must
        // match.
        String[] keys = { "itemId", "modelId", "scenariold" };
        String[] values = { itemId, modelId, scenariold };
        Map<String, Object> formatParam = Utils.formatMap(parame, keys, values);
        // Sent as a custom event named REC_DISPLAY, so it carries the same JSON text, duration
        // string and seconds timestamp as eventCustom produces.
        eventCustom("REC_DISPLAY", formatParam, duration);
    }
    
    /**
     * 推荐点击事件
     *
     * @param itemId
     * @param modelId
     * @param scenariold
     *            推荐场景
     */
    public static synchronized void eventRecClick(String itemId, String modelId, String scenariold) {
        eventRecClick(itemId, modelId, scenariold, null, 0);
    }
    /**
     * 推荐点击事件
     *
     * @param itemId
     * @param modelId
     * @param scenariold
     *            推荐场景
     * @param parame
     */
    public static synchronized void eventRecClick(String itemId, String modelId, String scenariold, Map<String, Object> parame) {
        eventRecClick(itemId, modelId, scenariold, parame, 0);
    }
    /**
     * 推荐点击事件
     *
     * @param itemId
     * @param modelId
     * @param scenariold
     *            推荐场景
     * @param parame
     * @param duration
     */
    public static synchronized void eventRecClick(String itemId, String modelId, String scenariold,
            Map<String, Object> parame, double duration) {
        if (itemId == null || "".equals(itemId) || modelId == null || "".equals(modelId) || scenariold == null
                || "".equals(scenariold)) {
            Utils.logger("e", "eventREC_CLICK parame is null");
            return;
        }
        String[] keys = { "itemId", "modelId", "scenariold" };
        String[] values = { itemId, modelId, scenariold };
        Map<String, Object> formatParam = Utils.formatMap(parame, keys, values);
        // Same shape as eventRecDisplay, under the event name REC_CLICK.
        eventCustom("REC_CLICK", formatParam, duration);
    }
    
    /**
     * 搜索事件
     *
     * @param modelId
     * @param keyword
     */
    public static synchronized void eventSearch(String modelId, String keyword) {
        eventSearch(modelId, keyword, null, 0);
    }
    /**
     * 搜索事件
     *
     * @param modelId
     * @param keyword
     * @param parame
     */
    public static synchronized void eventSearch(String modelId, String keyword, Map<String, Object> parame) {
        eventSearch(modelId, keyword, parame, 0);
    }
    /**
     * 搜索事件
     *
     * @param modelId
     * @param keyword
     * @param parame
     * @param duration
     */
    public static synchronized void eventSearch(String modelId, String keyword, Map<String, Object> parame, double duration) {
        // Both the model id and the keyword must be non-empty.
        if (modelId == null || "".equals(modelId) || keyword == null || "".equals(keyword)) {
            Utils.logger("e", "eventSEARCH parame is null");
            return;
        }
        // The model id is sent under the key "itemId" and the keyword under "keyword".
        String[] keys = { "itemId", "keyword" };
        String[] values = { modelId, keyword };
        Map<String, Object> formatParam = Utils.formatMap(parame, keys, values);
        eventCustom("SEARCH", formatParam, duration);
    }
    
    /**
     * 浏览事件
     *
     * @param modelId
     */
    public static synchronized void eventBrowse(String modelId) {
        eventBrowse(modelId, null, 0);
    }
    /**
     * 浏览事件
     *
     * @param modelId
     * @param parame
     */
    public static synchronized void eventBrowse(String modelId, Map<String, Object> parame) {
        eventBrowse(modelId, parame, 0);
    }
    /**
     * 浏览事件
     *
     * @param modelId
     * @param parame
     * @param duration
     */
    public static synchronized void eventBrowse(String modelId, Map<String, Object> parame, double duration) {
        // Only the model id is required; it is sent as "itemId".
        if (null == modelId||"".equals(modelId)) {
            Utils.logger("e", "eventBrowse parame is null");
            return;
        }
        String[] keys = { "itemId" };
        String[] values = { modelId };
        Map<String, Object> formatParam = Utils.formatMap(parame, keys, values);
        eventCustom("BROWSE", formatParam, duration);
    }
    
    /**
     * 评分事件
     *
     * @param modelId
     * @param rating
     *            评分
     */
    public static synchronized void eventRate(String modelId, double rating) {
        eventRate(modelId, rating, null, 0);
    }
    /**
     * 评分事件
     *
     * @param modelId
     * @param rating
     *            评分
     * @param parame
     */
    public static synchronized void eventRate(String modelId, double rating, Map<String, Object> parame) {
        eventRate(modelId, rating, parame, 0);
    }
    /**
     * 评分事件
     *
     * @param modelId
     * @param rating
     *            评分
     * @param parame
     * @param duration
     */
    public static synchronized void eventRate(String modelId, double rating, Map<String, Object> parame, double duration) {
        if (modelId == null || "".equals(modelId)) {
            Utils.logger("e", "eventRATE parame is null");
            return;
        }
        String[] keys = { "itemId", "rating" };
        // Object[] rather than String[] because rating is a double; it is autoboxed to Double here
        // rather than turned into text.
        Object[] values = { modelId, rating };
        Map<String, Object> formatParam = Utils.formatMap(parame, keys, values);
        eventCustom("RATE", formatParam, duration);
    }
    /**
     * 加入购物车
     *
     * @param modelId
     * @param price
     */
    public static synchronized void eventCart(String modelId, double price) {
        eventCart(modelId, price, null, 0);
    }
    /**
     * 加入购物车
     *
     * @param modelId
     * @param price
     * @param parame
     */
    public static synchronized void eventCart(String modelId, double price, Map<String, Object> parame) {
        eventCart(modelId, price, parame, 0);
    }
    /**
     * 加入购物车
     *
     * @param modelId
     * @param price
     * @param parame
     * @param duration
     */
    public static synchronized void eventCart(String modelId, double price, Map<String, Object> parame, double duration) {
        if (modelId == null||"".equals(modelId)) {
            Utils.logger("e", "eventCart parame is null");
            return;
        }
        String[] keys = { "itemId", "price" };
        // Price is boxed to Double like rating; no range check is made, so zero or negative prices
        // are sent as given.
        Object[] values = { modelId, price };
        Map<String, Object> formatParam = Utils.formatMap(parame, keys, values);
        eventCustom("CART", formatParam, duration);
    }
    /**
     * 分享事件
     *
     * @param modelId
     * @param channel
     *            分享平台
     */
    public static synchronized void eventShare(String modelId, String channel) {
        eventShare(modelId, channel, null, 0);
    }
    /**
     * 分享事件
     *
     * @param modelId
     * @param channel
     *            分享平台
     * @param parame
     */
    public static synchronized void eventShare(String modelId, String channel, Map<String, Object> parame) {
        eventShare(modelId, channel, parame, 0);
    }
    /**
     * 分享事件
     *
     * @param modelId
     * @param channel
     *            分享平台
     * @param parame
     * @param duration
     */
    public static synchronized void eventShare(String modelId, String channel, Map<String, Object> parame, double duration) {
        // Both the model id and the channel must be non-empty.
        if (modelId == null || "".equals(modelId) || channel == null || "".equals(channel)) {
            Utils.logger("e", "eventShare parame is null");
            return;
        }
        String[] keys = { "itemId", "channel" };
        String[] values = { modelId, channel };
        Map<String, Object> formatParam = Utils.formatMap(parame, keys, values);
        eventCustom("SHARE", formatParam, duration);
    }
    /**
     * 下载事件
     *
     * @param modelId
     */
    public static synchronized void eventDownload(String modelId) {
        eventDownload(modelId, null, 0);
    }
    /**
     * 下载事件
     *
     * @param modelId
     * @param parame
     */
    public static synchronized void eventDownload(String modelId, Map<String, Object> parame) {
        eventDownload(modelId, parame, 0);
    }
    /**
     * 下载事件
     *
     * @param modelId
     * @param parame
     * @param duration
     */
    public static synchronized void eventDownload(String modelId, Map<String, Object> parame, double duration) {
        if (modelId == null || "".equals(modelId)) {
            Utils.logger("e", "eventDOWNLOAD parame is null");
            return;
        }
        String[] keys = { "itemId" };
        String[] values = { modelId };
        Map<String, Object> formatParam = Utils.formatMap(parame, keys, values);
        // Same single "itemId" key as eventBrowse, under the event name DOWNLOAD.
        eventCustom("DOWNLOAD", formatParam, duration);
    }
    /**
     * 收藏事件
     *
     * @param modelId
     */
    public static synchronized void eventFavorite(String modelId) {
        eventFavorite(modelId, null, 0);
    }
    /**
     * 收藏事件
     *
     * @param modelId
     * @param parame
     */
    public static synchronized void eventFavorite(String modelId, Map<String, Object> parame) {
        eventFavorite(modelId, parame, 0);
    }
    /**
     * 收藏事件
     *
     * @param modelId
     * @param parame
     * @param duration
     */
    public static synchronized void eventFavorite(String modelId, Map<String, Object> parame, double duration) {
        if (modelId == null || "".equals(modelId)) {
            Utils.logger("e", "eventFAVORITE parame is null");
            return;
        }
        String[] keys = { "itemId" };
        String[] values = { modelId };
        Map<String, Object> formatParam = Utils.formatMap(parame, keys, values);
        // Same single "itemId" key as eventBrowse, under the event name FAVORITE.
        eventCustom("FAVORITE", formatParam, duration);
    }
    /**
     * 购买事件
     *
     * @param modelId
     * @param price
     */
    public static synchronized void eventBuy(String modelId, double price) {
        eventBuy(modelId, price, null, 0);
    }
    /**
     * 购买事件
     *
     * @param modelId
     * @param price
     * @param parame
     */
    public static synchronized void eventBuy(String modelId, double price, Map<String, Object> parame) {
        eventBuy(modelId, price, parame, 0);
    }
    /**
     * 购买事件
     *
     * @param modelId
     * @param price
     * @param parame
     * @param duration
     */
    public static synchronized void eventBuy(String modelId, double price, Map<String, Object> parame, double duration) {
        if (modelId == null || "".equals(modelId)) {
            Utils.logger("e", "eventBuy parame is null");
            return;
        }
        String[] keys = { "itemId", "price" };
        Object[] values = { modelId, price };
        Map<String, Object> formatParam = Utils.formatMap(parame, keys, values);
        // Same keys as eventCart; BUY and CART differ only in the event name.
        eventCustom("BUY", formatParam, duration);
    }
}
