/*
 * Collects app analytics on Android: init() stores the server URL and app key, marks the agent
 * ready, and starts history upload, client-data upload and Activity lifecycle tracking. Most later
 * public calls check their arguments and the initialized flag, record the application context,
 * then post a Runnable to one background HandlerThread. Reporting therefore runs off the caller's
 * thread and in posting order, and only that thread creates and uses the shared page tracker.
 * Under the interval policy a Timer, restarted on resume and cancelled on pause, queues cache
 * uploads. WebView helpers hand configuration built by PolicyUpdater to page JavaScript.
 */
package com.pelrelia.android.analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HQYAgent 主类，用于处理App数据上报
 * <p>
 * 通过该类的所有公共静态方法应用可以与Agent Server交互。
 * 使用其他方法之前需要先调用init()。
 * </p>
 * <p>
 * 用于处理与Page相关的数据上报，包含以下几个方法：
 * </p>
 * <ul>
 * <li>{@link #onResume} ：用于埋点某个页面(Activity)的进入</li>
 * <li>{@link #onPause} ：用于埋点某个页面(Activity)的退出</li>
 * <li>{@link #onFragmentResume} ：用于埋点某个页面(Fragment)的进入</li>
 * <li>{@link #onFragmentPause} ：用于埋点某个页面(Fragment)的退出</li>
 * </ul>
 * <p>
 * 用于处理与Event相关的数据上报，包含以下几个方法：
 * </p>
 * <ul>
 * <li>{@link #onEvent(Context, String)} ：用于埋事件计数器，不包含附加信息</li>
 * <li>{@link #onEvent(Context, String, int)} ：用于埋事件计数器，包含指定数值的计数器</li>
 * <li>{@link #onEvent(Context, String, String, Map)} ：用于埋键值对结构的数据</li>
 * <li>{@link #onReport(Context, Map)} ：用于报告某个事件的发生，包含键值对结构的扩展信息</li>
 * </ul>
 * <p>
 * 基础参数配置方法：
 * </p>
 * <ul>
 * <li>{@link #setDefaultReportPolicy(Context, SendPolicy)} ：设置发送策略</li>
 * <li>{@link #setSessionContinueMillis(Context, long)} ：设置访问间隔</li>
 * <li>{@link #setPostIntervalMillis(Context, long)} ：如果为间隔时间发送，需要此方法配置时间周期</li>
 * <li>{@link #setUpdateOnlyWifi(boolean)} ：设置是否仅在WIFI环境下更新</li>
 * </ul>
 * <p>
 * 线上配置方法：
 * </p>
 * <ul>
 * <li>{@link #getCustomParameters(Context)} ：用于获取服务器的定制参数</li>
 * <li>{@link #getOnlineConfig(Context)} ：立即更新线上参数配置</li>
 * <li>{@link #getConfigParameter(String)} ：用于读取已保存的配置参数</li>
 * </ul>
 */
@NBSInstrumented
public class HqyAgent {

    /**
     * Interval-policy upload timer. startReportTimer cancels it before creating a new one, and
     * each pause path cancels it, so a new schedule replaces the old one rather than adding to it.
     */
    private static Timer postTimer = null;
    /**
     * Handler on the "HqyAgent" thread started in the static block; Runnables posted here run one
     * at a time, in the order they were posted.
     */
    private static Handler handler;
    /**
     * Guards the one-time client-data upload; it is read and written only inside the Runnable
     * posted by startClientDataThread, so only the handler thread touches it.
     */
    private static boolean firstRun = true;
    /*app的context*/
    private static volatile Context appContext;
    /**
     * Created lazily inside handler Runnables and used only there, so it needs no locking; it
     * stays null until the first page, fragment or web-page report runs.
     */
    private static SessionTracker pageTracker;
    /**
     * Turned on by init() before startSdk(); while it is false, nearly every public entry point
     * logs an error and returns early.
     */
    private static volatile boolean initialized = false;
    /* Set once the Activity lifecycle callbacks have been registered for this process. */
    private static volatile boolean lifecycleRegistered = false;
    /**
     * Decimal text of the last coordinates passed to setCustomLocation, empty until then;
     * package-visible rather than private.
     */
    volatile static String customLatitude = "";
    volatile static String customLongitude = "";

    /**
     * When cached logs are sent. setDefaultReportPolicy stores these as 0 for POST_ONSTART, 1 for
     * POST_NOW and 2 for POST_INTERVAL, and only POST_INTERVAL makes startReportTimer schedule
     * anything.
     */
    public enum SendPolicy {
        POST_ONSTART, // 启动时上报
        POST_NOW,      // 实时上报
        POST_INTERVAL, // 间隔一段时间（毫秒）上报
    }

    /**
     * 日志级别
     */
    public enum LogLevel {
        Info,
        Debug,
        Warn,
        Error,
        Verbose
    }

    static {
        // Runs once when the class loads, before any static method can be called, so handler is
        // already set when the entry points post to it.
        HandlerThread thread = new HandlerThread("HqyAgent");
        thread.start();
        handler = new Handler(thread.getLooper());
    }


    /**
     * Wraps the map under a "data" key and returns it as JSON text; null or empty input gives
     * "{}". Example: a map {"a": 1} becomes {"data":{"a":1}}.
     */
    private static String mapToJsonString(Map<String, ?> params) {
        if (params == null || params.size() == 0) {
            return "{}";
        }

        String paramsDescription = "{}";
        Set<String> keys = params.keySet();
        JSONObject packet = new JSONObject();
        for (String key : keys) {
            // If JSONObject.put rejects a value, only that key is dropped and the remaining keys
            // are still written.
            try {
                packet.put(key, params.get(key));
            } catch (JSONException ignored) {
            }
        }
        JSONObject ret = new JSONObject();
        try {
            ret.put("data", packet);
        } catch (JSONException ignored) {
        }
        // ret is always a JSONObject at this point, so the instrumentation helper's toString is
        // the branch taken.
        paramsDescription = !(ret instanceof JSONObject) ? ret.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) ret);

        // Makes sure callers receive "{}" rather than null if the helper returned null.
        if (paramsDescription == null) {
            paramsDescription = "{}";
        }

        return paramsDescription;
    }

    // 转义反斜杠和单引号，使内容可以安全地放入JS单引号字符串中
    private static String escapeJsString(String text) {
        // Backslashes are doubled first so the backslashes added in front of quotes are not
        // doubled again; for example it's\x turns into it\'s\\x.
        return text.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * 私有方法，不能调用
     * 用于初始化相对应的数据，由init()调用
     */
    private static void startSdk(@NonNull Context context) {
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        // appContext must be set before postHistoryLogs and the client-data Runnable, because both
        // pass it to their workers.
        setAppContext(context);
        initialized = true;
        // Both calls only queue work on the handler thread, so init returns without waiting for
        // any upload to finish.
        postHistoryLogs();
        startClientDataThread();
        Logger2.info("HQYAgent", HqyAgent.class, "Call init();BaseURL = " + AgentConfig.baseUrl);
        // 记录下开启APP的时间，用以定时提交时进行校准
        PrefsStore.getInstance(context.getApplicationContext()).putLong("systemStartTime", System.currentTimeMillis());

        // 自动跟踪Activity
        registerLifecycle(context);
    }

    /* Activity状态跟踪 */
    static void resumePage(@NonNull Context context, @NonNull final String pageName) {
        // Validates on the caller's thread and hands only the page name to the handler; the
        // tracker call runs later, using whatever appContext holds at that moment.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        setAppContext(context);

        // Restarts the interval timer, which does nothing unless the policy is POST_INTERVAL.
        // onResume has already done this once, so this second call cancels that schedule and
        // replaces it.
        startReportTimer(context);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger2.info("HQYAgent", HqyAgent.class, "Call onResume()");
                // This lazy creation only ever runs on the handler thread, so two Runnables cannot
                // both create a tracker.
                if (pageTracker == null) {
                    pageTracker = new SessionTracker();
                }
                pageTracker.onActivityResume(appContext, pageName);
            }
        };
        handler.post(runnable);
    }

    /**
     * WebView methods belong on the view's UI thread, so the script is posted to the view. On API
     * 19 and later it runs through evaluateJavascript with a callback that ignores the result; on
     * older versions it is loaded as a javascript: URL. A null view or an empty script does
     * nothing.
     */
    private static void evaluateJs(@NonNull final WebView view, @NonNull final String js) {
        if (view == null || TextUtils.isEmpty(js)) {
            return;
        }

        view.post(new Runnable() {
            @Override
            public void run() {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                } else {
                    view.loadUrl("javascript: " + js);
                }
            }
        });
    }


    /**
     * Returns true when the argument can be used, meaning it is non-null and, if it is a String,
     * non-empty; otherwise it logs message and returns false, and callers stop. Example: "" logs
     * its message and gives false, while any other non-null object gives true.
     */
    private static boolean checkNonEmpty(Object object, String message) {
        boolean empty = false;

        if (object == null) {
            Logger2.error("HQYAgent", HqyAgent.class, message);
        } else if (object instanceof String && ((String) object).length() == 0) {
            Logger2.error("HQYAgent", HqyAgent.class, message);
        } else {
            empty = true;
        }

        return empty;
    }


    /**
     * The flag prevents a second registration when startSdk runs again, so the callbacks are not
     * delivered twice. Below API 14 nothing is registered and the flag stays false. The
     * application context is cast to Application because the callback registration lives there.
     */
    private static void registerLifecycle(Context context) {
        if (lifecycleRegistered) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ScreenTracker helper = ScreenTracker.getInstance();
            Application app = (Application) context.getApplicationContext();
            app.registerActivityLifecycleCallbacks(helper.getLifecycleTracker());
            lifecycleRegistered = true;
        }
    }


    /**
     * Follows the same flow as resumePage, but the tracker key is the activity name joined to
     * pageName with "##@#hqy#@##". onFragmentResume already passes a name prefixed with the
     * ScreenTracker fragment name, so activity A, fragment F and page "home" give
     * A##@#hqy#@##F##@#hqy#@##home.
     */
    static void resumeFragment(@NonNull final Context context, @NonNull final String pageName) {
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }
        checked = checkNonEmpty(pageName, "pageName can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        setAppContext(context);
        startReportTimer(context);
        // Resolved on the caller's thread at call time rather than when the Runnable runs, and
        // captured in the final key.
        final String activityName = ScreenTracker.getInstance().getActivityName(context);

        final String key = activityName + "##@#hqy#@##" + pageName;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger2.info("HQYAgent", HqyAgent.class, "Call onFragmentResume()");
                if (pageTracker == null) {
                    pageTracker = new SessionTracker();
                }
                pageTracker.onFragmentResume2(appContext, key);
            }
        };
        handler.post(runnable);
    }


    /**
     * 通过绑定用户唯一标识 (ID信息) 的方式, 客户端可以单独获得其每个用户的APP使用数据.
     *
     * @param userInfo 用户唯一标识
     */

    public static void bindUserIdentifier(@NonNull Context context, @NonNull String userInfo) {
        // Saves the identifier synchronously on the caller's thread, unlike most reporting calls;
        // userInfo itself is not checked for null or empty here.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        setAppContext(context);

        Logger2.info("HQYAgent", HqyAgent.class, "Bind user identifier");

        AgentUtils.saveUserIdentifier(appContext, userInfo);
    }

    /**
     * 每隔一段时间发送日志
     */

    private static void startReportTimer(@NonNull Context context) {
        // Only POST_INTERVAL schedules anything; for any other policy this returns before touching
        // postTimer, so an existing timer is left as it is.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        final Context appCtx = context.getApplicationContext();

        SendPolicy sendPolicy = AgentUtils.getSendPolicy(appCtx);
        if (sendPolicy != SendPolicy.POST_INTERVAL) {
            return;
        }

        PrefsStore prefs = PrefsStore.getInstance(appCtx);
        // Start time saved by startSdk; if none is stored it defaults to now, which gives a bias
        // of 0.
        long startTime = prefs.getLong("systemStartTime", System.currentTimeMillis());
        long bias = System.currentTimeMillis() - startTime;

        if (postTimer != null) {
            postTimer.cancel();
        }
        postTimer = new Timer();
        // The interval saved by setPostIntervalMillis (default 60000 ms) is converted to an int
        // through its decimal text.
        int interval = Integer.parseInt("" + prefs.getLong("intervalTime", 60000L));
        // The first delay lines ticks up with multiples of the interval counted from app start.
        // With interval 60000 and bias 130000, 130000 % 60000 = 10000, so the first delay is
        // 50000, i.e. 180000 ms after start, and then every 60000 ms.
        postTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts a CacheUploader, so the upload itself runs on the
                // handler thread after any work queued before it.
                CacheUploader uploader = new CacheUploader(appCtx);
                handler.post(uploader);
            }
        }, interval - bias % interval, interval);
    }


    /**
     * Mirrors resumePage. It cancels the interval timer immediately on the caller's thread, so no
     * further ticks fire until a resume creates a new timer. It then queues onActivityPause for
     * the tracker.
     */
    static void pausePage(@NonNull Context context, @NonNull final String pageName) {
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        setAppContext(context);

        if (postTimer != null) {
            postTimer.cancel();
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger2.info("HQYAgent", HqyAgent.class, "Call onPause()");
                if (pageTracker == null) {
                    pageTracker = new SessionTracker();
                }
                pageTracker.onActivityPause(appContext, pageName);
            }
        };
        handler.post(runnable);
    }


    /**
     * Keeps the application context rather than the Activity that was passed in, so the static
     * field does not hold on to an Activity.
     */
    private static void setAppContext(@NonNull final Context context) {
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        appContext = context.getApplicationContext();
    }

    /**
     * Builds the same key format as resumeFragment, so a pause lines up with the earlier resume
     * only when the activity name and shortPageName are the same at both calls.
     */
    static void pauseFragment(@NonNull final Context context, @NonNull final String shortPageName) {
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }
        checked = checkNonEmpty(shortPageName, "pageName can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }
        setAppContext(context);

        if (postTimer != null) {
            postTimer.cancel();
        }

        final String activityName = ScreenTracker.getInstance().getActivityName(context);

        final String key = activityName + "##@#hqy#@##" + shortPageName;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger2.info("HQYAgent", HqyAgent.class, "Call onFragmentPause()");
                if (pageTracker == null) {
                    pageTracker = new SessionTracker();
                }
                pageTracker.onFragmentPause2(appContext, key);
            }
        };
        handler.post(runnable);
    }

    /*上报客户端数据*/
    private static void startClientDataThread() {
        // firstRun is cleared only after upload() returns, and only on the handler thread. A
        // repeated init queues another Runnable, which finds the flag false and does nothing.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (firstRun) {
                    Logger2.info("HQYAgent", HqyAgent.class, "Start postClientData thread");
                    ClientDataCollector clientDataCollector = new ClientDataCollector(appContext);
                    clientDataCollector.upload();
                    firstRun = false;
                }
            }
        };
        handler.post(runnable);
    }

    /**
     * Whether cached logs go out now is decided by AgentUtils.shouldPostHistory on the caller's
     * thread; only the CacheUploader runs on the handler thread.
     */
    private static void postHistoryLogs() {
        Logger2.info("HQYAgent", HqyAgent.class, "postHistoryLog");
        if (AgentUtils.shouldPostHistory(appContext)) {
            CacheUploader uploader = new CacheUploader(appContext);
            handler.post(uploader);
        }
    }

    /**
     * 用于获取已保存的配置参数，该配置均为key-value的形式。
     * <p>
     * key为空或SDK未初始化时返回空字符串。
     * </p>
     */
    public static String getConfigParameter(@NonNull String key) {
        // Reads synchronously from the preference store with "" as the default, so a missing key
        // and a stored empty value look the same to the caller. It uses the appContext recorded
        // earlier, since it takes no context argument.
        String ret = "";
        boolean checked = checkNonEmpty(key, "key can not be null");
        if (!checked) {
            return ret;
        }
        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return ret;
        }

        ret = PrefsStore.getInstance(appContext).getString(key, "");
        return ret;
    }

    /**
     * 客户端通过此方法，可以获取到服务器的定制参数.
     */
    public static void getCustomParameters(@NonNull Context context) {
        // Only queues the work. ParamsUpdater.fetchParameters runs later on the handler thread,
        // and nothing from it is returned through this call.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }
        setAppContext(context);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ParamsUpdater updater = new ParamsUpdater(appContext);
                updater.fetchParameters();
            }
        };
        handler.post(runnable);
    }


    /**
     * 设置调试模式下的日志级别，为null时使用Error。
     */
    public static void setDebugLevel(@NonNull LogLevel logLevel) {
        // Ignored before init; a null argument falls back to Error even though the parameter is
        // marked @NonNull.
        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        AgentConfig.logLevel = logLevel == null ? LogLevel.Error : logLevel;
    }


    /**
     * 初始化SDK，appKey从清单文件的HQY_APPKEY中读取。
     * 当调用完init()之后，就相当于正式开始统计了
     */
    public static void init(@NonNull Context context, @NonNull String url) {
        // Reads the app key from the manifest meta-data HQY_APPKEY and delegates. If that lookup
        // gives null or an empty string, the three-argument init logs an error and does not start.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(url, "baseUrl is required");
        if (!checked) {
            return;
        }

        String appKey = PackageHelper.getInstance(context).getMetaData("HQY_APPKEY");
        init(context, url, appKey);
    }

    /**
     * 初始化SDK，使用指定的appKey。
     * 当调用完init()之后，就相当于正式开始统计了.
     * 如果无法通过清单文件注入的方式，需要调用该方法进行相应的appKey填充
     */
    public static void init(@NonNull Context context, @NonNull String url, @NonNull String appKey) {
        // The order matters: baseUrl and appContext are set and initialized is turned on before
        // startSdk, whose queued work and log line read them. The app key goes to preferences, not
        // to a field. A repeated call runs every step again, but the client-data upload is skipped
        // because firstRun is false, and lifecycle registration is skipped because of its flag.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(url, "baseUrl is required");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(appKey, "appKey is required");
        if (!checked) {
            return;
        }

        AgentConfig.baseUrl = url;
        setAppContext(context);
        initialized = true;

        PrefsStore.getInstance(context.getApplicationContext()).putString("appKey", appKey);

        startSdk(context);
    }


    /**
     * 将配置参数注入到JS端
     * <p>
     * 调用方法为：hqyagent.setAndroidConfig(…)
     * </p>
     */
    public static void injectConfigToJs(@NonNull WebView view) {
        injectConfigToJs(view, "hqyagent.setAndroidConfig");
    }

    /**
     * 将配置参数注入到JS端
     * <p>
     * 调用对应JS方法，并将数据传递到JS端。
     * </p>
     */
    public static void injectConfigToJs(@NonNull WebView view, @NonNull String method) {
        // Builds a call such as hqyagent.setAndroidConfig('{"k":"v"}'). The JSON is escaped so
        // that a single quote or backslash in it stays as text inside the single-quoted JS string.
        // Any exception while building the params is swallowed, and then nothing is injected.
        boolean checked = checkNonEmpty(view, "WebView can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(method, "callback can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        // Prefers the WebView's own context and also records it as appContext; when the view has
        // no context it falls back to the stored appContext.
        Context context = view.getContext();
        PolicyUpdater policyUpdater;

        if (context != null) {
            setAppContext(context);
            policyUpdater = new PolicyUpdater(context);
        } else {
            policyUpdater = new PolicyUpdater(appContext);
        }

        try {
            JSONObject data = policyUpdater.buildParams();
            String content = !(data instanceof JSONObject) ? data.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) data);
            // Example: content {"name":"it's"} becomes
            // hqyagent.setAndroidConfig('{"name":"it\'s"}');
            String camelContent = method + "('" + escapeJsString(content) + "');";
            evaluateJs(view, camelContent);
        } catch (Exception ignored) {
        }
    }

    /**
     * 已作废，Hybrid方案使用injectConfigToJs()注入
     * <p>
     * 将配置数据存储到localStorage的HqyAndroidConfig里。
     * </p>
     *
     * @deprecated 此方法已废弃，请使用injectConfigToJs()
     */
    @Deprecated
    public static void injectLocalStorage(@NonNull WebView view) {
        // Uses the same params and context choice as injectConfigToJs, but there is no method
        // argument to check.
        boolean checked = checkNonEmpty(view, "WebView can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        Context context = view.getContext();
        PolicyUpdater policyUpdater;

        if (context != null) {
            setAppContext(context);
            policyUpdater = new PolicyUpdater(context);
        } else {
            policyUpdater = new PolicyUpdater(appContext);
        }
        try {
            JSONObject data = policyUpdater.buildParams();
            String content = !(data instanceof JSONObject) ? data.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) data);
            // The script keeps its own javascript: prefix. Parsed as JavaScript, that prefix is a
            // statement label, so the immediately invoked function still runs whether evaluateJs
            // uses evaluateJavascript or loadUrl.
            String camelContent = "javascript:" + "(function(){" + "var localStorage =" + " window.localStorage;" + "localStorage.setItem('" + "HqyAndroidConfig" + "','" + escapeJsString(content) + "')" + "})()";
            evaluateJs(view, camelContent);
        } catch (Exception ignored) {
        }
    }


    /**
     * 已作废，Hybrid方案使用injectConfigToJs()注入
     *
     * @deprecated 此方法已废弃，如需使用，请调用javascript:window.isHqyAnalytics = true;
     */
    @Deprecated
    public static void injectPrefsToJs(@NonNull WebView view) {
        // Has no init or argument checks of its own; a null view is dropped inside evaluateJs.
        evaluateJs(view, "window.isHqyAnalytics = true");
    }


    /**
     * 安装全局未捕获异常处理器，用于收集崩溃信息
     */
    public static void installCrashHandler() {
        // The handler is installed on the background thread, so an uncaught exception thrown
        // before that Runnable runs still reaches whatever default handler was set before. This
        // method replaces the previous default handler rather than chaining to it.
        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger2.info("HQYAgent", HqyAgent.class, "Install Crash Handler");
                CrashReporter crashReporter = CrashReporter.getInstance();
                crashReporter.setContext(appContext);
                Thread.setDefaultUncaughtExceptionHandler(crashReporter);
            }
        };
        handler.post(runnable);
    }


    /**
     * 用于作为APP错误采集入口，用于收集线上代码的错误信息
     * <p>
     * 在捕获到错误时进行上报，参数为错误的描述。
     * </p>
     *
     * @param errorType 错误类型
     */
    public static void onError(@NonNull Context context, @NonNull String errorType, @NonNull String errorInfo) {
        // errorInfo is not checked. The report text is errorType, a newline, then errorInfo, for
        // example "IOException\nread failed"; a null errorInfo becomes the text "null" through
        // string concatenation.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(errorType, "errorType can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        setAppContext(context);

        final String message = errorType + "\n" + errorInfo;

        // Resolved now, on the caller's thread, and captured for the Runnable.
        final String activityName = ScreenTracker.getInstance().getActivityName(context);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger2.info("HQYAgent", HqyAgent.class, "Call onError(appContext,errorInfo)");
                ErrorLogSender logSender = new ErrorLogSender(appContext, activityName);
                logSender.reportError(message);
            }
        };
        handler.post(runnable);
    }


    /**
     * 用于处理自定义事件，该逻辑默认为计数器加1，主要用于统计某个动作被触发的次数。
     */
    public static void onEvent(@NonNull Context context, @NonNull String eventId) {
        // Counts one occurrence; the label "default_label" is added by the next overload.
        onEvent(context, eventId, 1);
    }


    /**
     * 用于处理自定义事件，可以按照特定数值对计数器进行累计操作
     */
    public static void onEvent(@NonNull Context context, @NonNull String eventId, @NonNull int actionCount) {
        // Delegates with the fixed label "default_label"; the count is checked only inside the
        // four-argument overload.
        onEvent(context, eventId, "default_label", actionCount);
    }

    /**
     * 用于处理自定义事件，可以按照特定数值对计数器进行累计操作
     *
     * @param label 事件关联的标签，可以表示不同的事件情况
     */
    public static void onEvent(@NonNull Context context, @NonNull String eventId, @NonNull String label, int actionCount) {
        // The three string checks each return early. The event is then queued with the activity
        // name read at call time.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(eventId, "eventId can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(label, "label can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        setAppContext(context);

        if (eventId == null || eventId.length() == 0) {
            Logger2.error("HQYAgent", HqyAgent.class, "Valid eventId is required");
        }
        // This check logs but does not return. The count reaches EventLogSender as decimal text,
        // for example 3 becomes "3".
        if (actionCount < 1) {
            Logger2.error("HQYAgent", HqyAgent.class, "Event actionCount should be greater than zero");
        }

        final String activityName = ScreenTracker.getInstance().getActivityName(context);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger2.info("HQYAgent", HqyAgent.class, "Call onEvent(eventId,label,actionCount)");
                EventLogSender logSender = new EventLogSender(appContext, activityName, eventId, label, actionCount + "");
                logSender.reportEvent();
            }
        };
        handler.post(runnable);
    }


    /**
     * 用于处理自定义事件，事件名称由业务进行指定，支持添加键值对格式的自定义属性。
     *
     * @param label 事件关联的标签，可以表示不同的事件情况
     */
    public static void onEvent(@NonNull Context context, @NonNull String eventId, @NonNull String label, Map<String, ?> values) {
        // The map is serialized on the caller's thread before posting, so later changes to the
        // caller's map do not change what is sent, and the count sent is "1". Example:
        // {"sku":"A1"} is sent as extra data {"data":{"sku":"A1"}}.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(eventId, "eventId can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(label, "label can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        setAppContext(context);

        final String activityName = ScreenTracker.getInstance().getActivityName(context);

        final String extraData = mapToJsonString(values);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger2.info("HQYAgent", HqyAgent.class, "Call onEvent(appContext,eventId,label,values)");
                EventLogSender logSender = new EventLogSender(appContext, activityName, eventId, label, "1", extraData);
                logSender.reportEvent();
            }
        };
        handler.post(runnable);
    }


    /**
     * 对网页进行埋点操作，每个网址作为一个独立的PV进行统计。
     *
     * @param webAddr 页面请求地址
     */

    public static void postWebPage(@NonNull Context context, @NonNull String webAddr) {
        // Each URL is keyed as activity name + "##@#hqy#@##" + webAddr. It is passed to the
        // tracker with the application context captured here, not the shared appContext field.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(webAddr, "url can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        setAppContext(context);

        final Context appCtx = context.getApplicationContext();
        final String activityName = ScreenTracker.getInstance().getActivityName(context);

        final String key = activityName + "##@#hqy#@##" + webAddr;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger2.info("HQYAgent", HqyAgent.class, "Call postWebPage()");
                if (pageTracker == null) {
                    pageTracker = new SessionTracker();
                }
                pageTracker.onWebPageResume(key, appCtx);
            }
        };
        handler.post(runnable);
    }

    /**
     * 结束记录某一个Activity，需要在onPause方法中调用。
     */
    public static void onPause(@NonNull Context context) {
        // Cancels the timer, then pausePage cancels it again and queues the pause. onResume
        // derives the page name from ScreenTracker in the same way, so a resume and pause for one
        // Activity use the same name.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        setAppContext(context);
        if (postTimer != null) {
            postTimer.cancel();
        }
        String activityName = ScreenTracker.getInstance().getActivityName(context);
        pausePage(context, activityName);
    }

    /**
     * 统计WebView中的页面。
     * 开启JavaScript，注册名为hqyjsagent的JS接口，并包装原有的WebChromeClient。
     *
     * @param view         H5页面
     * @param chromeClient 原有的ChromeClient(WebChromeClient)
     */

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public static void trackWebView(@NonNull WebView view, @NonNull WebChromeClient chromeClient) {
        // Enables JavaScript and exposes a BasicJSAgent to page scripts as the global hqyjsagent.
        // It also replaces the view's chrome client with a PageLoadChromeClient built around the
        // caller's client. An interface added this way is visible to pages loaded after the call.
        boolean checked = checkNonEmpty(view, "view can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        view.getSettings().setJavaScriptEnabled(true);
        view.addJavascriptInterface(new BasicJSAgent(view.getContext(), view), "hqyjsagent");
        view.setWebChromeClient(new PageLoadChromeClient(view, chromeClient));
    }


    /**
     * 处理JS通过prompt方式的请求。
     * <p>
     * 当message为hqyagent且defaultValue为getAndroidConfig时，返回配置参数并返回true。
     * </p>
     *
     * @param result 用于返回配置参数
     */

    @Deprecated
    public static boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Returns true, after confirming the prompt with the config JSON, only when message is
        // "hqyagent" and defaultValue is "getAndroidConfig", both compared ignoring case. Before
        // init, for any other prompt, or when building the params fails, it returns false, and the
        // result is left unconfirmed.
        boolean bool = false;
        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return bool;
        }

        if ("hqyagent".equalsIgnoreCase(message)) {
            if ("getAndroidConfig".equalsIgnoreCase(defaultValue)) {
                Context context = view.getContext();
                PolicyUpdater policyUpdater;

                if (context != null) {
                    setAppContext(context);
                    policyUpdater = new PolicyUpdater(context);
                } else {
                    policyUpdater = new PolicyUpdater(appContext);
                }

                try {
                    JSONObject data = policyUpdater.buildParams();
                    String content = !(data instanceof JSONObject) ? data.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) data);
                    result.confirm(content);
                    bool = true;
                } catch (Exception ignored) {
                }
            }
        }

        return bool;
    }


    /**
     * 在H5网页完成时，触发该方法，用于页面统计与数据注入。
     * <p>
     * 需要在如WebViewClient.onPageFinished回调方法中调用
     * </p>
     */

    @Deprecated
    public static void onPageFinished(@NonNull WebView view, @NonNull String url) {
        // Records the URL as a page view, then sets window.isHqyAnalytics, then pushes the config
        // through the default JS method. Both scripts are posted to the view's thread and run in
        // that order.
        postWebPage(view.getContext(), url);
        injectPrefsToJs(view);
        injectConfigToJs(view);
    }

    /**
     * 用于埋点某个页面(Activity)的进入。
     * <p style="color:red">
     * 该方法一般在onResume()中进行调用
     * </p>
     */
    public static void onResume(@NonNull Context context) {
        // Restarts the timer; resumePage then restarts it again and queues the page resume under
        // the name ScreenTracker gives for this context.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        setAppContext(context);

        startReportTimer(context);
        String activityName = ScreenTracker.getInstance().getActivityName(context);
        resumePage(context, activityName);
    }


    /**
     * 为用户打上标签.
     */
    public static void postTags(@NonNull Context context, @NonNull String tags) {
        // The tags string is passed unchanged to TagUploader, which runs on the handler thread.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(tags, "tags can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        setAppContext(context);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger2.info("HQYAgent", HqyAgent.class, "Call postTags()");
                TagUploader uploader = new TagUploader(appContext, tags);
                uploader.upload();
            }
        };
        handler.post(runnable);
    }


    /**
     * 上报键值对形式的数据，以report事件发送，values为空时不上报。
     */
    public static void onReport(Context context, Map<String, ?> values) {
        // The empty-map check comes before any init check, so an empty report is dropped silently
        // even before init. Otherwise this is onEvent with eventId and label both "report"; for
        // example {"id":7} is sent with extra data {"data":{"id":7}} and count "1".
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        if (values == null || values.size() == 0) {
            return;
        }

        onEvent(context, "report", "report", values);
    }

    /**
     * 用于主动触发在线配置参数更新
     */
    public static void getOnlineConfig(@NonNull Context context) {
        // PolicyUpdater.requestPolicy runs on the handler thread; buildParams on the same class is
        // what the WebView injection methods send to page scripts.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        setAppContext(context);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger2.info("HQYAgent", HqyAgent.class, "Call Update Online Config");
                PolicyUpdater updater = new PolicyUpdater(appContext);
                updater.requestPolicy();
            }
        };
        handler.post(runnable);
    }

    /**
     * 已作废，空实现
     *
     * @deprecated 此方法已过期
     */

    @Deprecated
    public static void setAutoLocation(boolean pEnabled) {
    }


    /**
     * 客户端根据具体的经纬度进行上报.
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public static void setCustomLocation(double latitude, double longitude) {
        // Has no init check. Values are stored as Java decimal text, so 31.2304 stays "31.2304"
        // and 120.0 becomes "120.0". The two fields are written one after the other, not as a
        // single step.
        customLatitude = String.valueOf(latitude);
        customLongitude = String.valueOf(longitude);
    }


    /**
     * 设置是否启用调试模式。
     */
    public static void setDebugEnabled(boolean enabled) {
        // Unlike the other setters it does not return before init: it logs through
        // android.util.Log instead of Logger2 and still sets debugMode, so it takes effect even
        // when called ahead of init.
        if (!initialized) {
            Log.e("HQYAgent", "sdk is not init!");
        }
        AgentConfig.debugMode = enabled;
    }

    /**
     * 设置APP默认数据上报的策略。
     * <p>
     * 数据发送类型包含以下几个级别：
     * </p>
     * <ul>
     * <li>{@link HqyAgent.SendPolicy#POST_NOW} ：立即发送，传入null时使用该值</li>
     * <li>{@link HqyAgent.SendPolicy#POST_ONSTART} ：在APP启动时发送本地日志数据</li>
     * <li>{@link HqyAgent.SendPolicy#POST_INTERVAL} ：间隔发送，周期由setPostIntervalMillis设置</li>
     * </ul>
     */
    public static void setDefaultReportPolicy(@NonNull Context context, @NonNull SendPolicy policy) {
        // The policy is kept in AgentConfig for this process and in preferences as a number:
        // POST_ONSTART 0, POST_NOW 1 (also used for null), POST_INTERVAL 2. It does not start or
        // stop the timer itself; only the resume and pause paths do that.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }
        setAppContext(context);


        if (policy == null) {
            policy = SendPolicy.POST_NOW;
        }

        AgentConfig.sendPolicy = policy;

        int polNumber = 1;
        if (policy == SendPolicy.POST_ONSTART) {
            polNumber = 0;
        } else if (policy == SendPolicy.POST_INTERVAL) {
            polNumber = 2;
        }

        PrefsStore.getInstance(appContext).putLong("DefaultReportPolicy", polNumber);
        Logger2.info("HQYAgent", HqyAgent.class, "setDefaultReportPolicy = " + policy);
    }

    /**
     * 设置定时发送日志的时间间隔
     * <ul>
     * <li> 设置policy为{@link SendPolicy#POST_INTERVAL}时，才有效的参数</li>
     * <li> 最低设置为1秒</li>
     * </ul>
     *
     * @param intervalMillis 时间间隔，单位为毫秒
     */

    public static void setPostIntervalMillis(@NonNull Context context, long intervalMillis) {
        // Values under 1000 ms are raised to 1000, so 200 is stored as 1000. The value goes to
        // preferences as intervalTime and is read the next time startReportTimer runs, so a
        // running timer keeps its old period until then.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        if (intervalMillis < 1000) intervalMillis = 1000;

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }
        setAppContext(context);

        PrefsStore.getInstance(context).putLong("intervalTime", intervalMillis);
        Logger2.info("HQYAgent", HqyAgent.class, "intervalTime = " + String.valueOf(intervalMillis));
    }


    /**
     * 设置会话的超时间隔，最低为2秒
     */

    public static void setSessionContinueMillis(@NonNull Context context, long sessionMillis) {
        // Values under 2000 ms become 2000, for example 500 is stored as 2000. The value is
        // written both to AgentConfig.sessionTimeoutMillis for this process and to preferences.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }
        if (sessionMillis < 2000) sessionMillis = 2000;

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }

        setAppContext(context);
        Logger2.info("HQYAgent", HqyAgent.class, "setSessionContinueMillis = " + String.valueOf(sessionMillis));

        AgentConfig.sessionTimeoutMillis = sessionMillis;

        PrefsStore.getInstance(context.getApplicationContext()).putLong("SessionContinueMillis", sessionMillis);
    }


    /**
     * 如果该开关打开(true)，那么只有在WIFI下才更新在线参数；
     * 如果该开关关闭(false)，那么在任何网络环境下都更新在线参数；
     *
     * @param enabled 在线更新参数策略
     */
    public static void setUpdateOnlyWifi(boolean enabled) {
        // The flag goes into AgentConfig.collectEnabled for this process and, when appContext is
        // set, into preferences as updateOnlyWifiStatus; when appContext is null only an error is
        // logged.
        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }
        AgentConfig.collectEnabled = enabled;
        if (appContext == null) {
            Logger2.error("HQYAgent", HqyAgent.class, "HqyAgent.appContext is null,please call init() before ");
        } else {
            PrefsStore.getInstance(appContext).putBoolean("updateOnlyWifiStatus", enabled);
            Logger2.info("HQYAgent", HqyAgent.class, "setUpdateOnlyWifi = " + String.valueOf(enabled));
        }
    }

    /**
     * （API Level ≥ 11 才可使用）<br>
     * 追踪所选Activity内的Fragment页面统计数据<br>
     *
     * @param activity 需要追踪统计页面数据的Activity
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static void trackActivity(@NonNull Activity activity) {
        // Hands the activity to FragmentBinder with no init or null check here.
        FragmentBinder.bindActivity(activity);
    }

    /**
     * 追踪所选Activity内的Fragment页面统计数据<br>
     *
     * @param activity 需要追踪统计页面数据的Activity
     */
    public static void trackActivity(@NonNull AppCompatActivity activity) {
        // Support-library counterpart of the call above; also runs without an init check.
        SupportFragmentBinder.bindActivity(activity);
    }

    /**
     * （API Level ≥ 17 才可使用）<br>
     * 追踪所选Fragment页面统计数据<br>
     *
     * @param fragment 需要追踪统计的Fragment
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void trackFragment(@NonNull Fragment fragment) {
        // Binding is left to FragmentBinder; the pageName overload below passes the caller's name
        // along with the fragment.
        FragmentBinder.bindFragment(fragment);
    }

    /**
     * （API Level ≥ 17 才可使用）<br>
     * 更新所选Fragment的可见状态<br>
     *
     * @param fragment 需要追踪统计的Fragment
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void trackFragmentVisible(@NonNull Fragment fragment, boolean visible) {
        // Passes the caller's visibility flag straight to FragmentBinder.updateTargetType.
        FragmentBinder.updateTargetType(fragment, visible);
    }

    /**
     * （API Level ≥ 17 才可使用）<br>
     * 追踪所选Fragment页面统计数据<br>
     *
     * @param fragment 需要追踪统计的Fragment
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void trackFragment(@NonNull Fragment fragment, @NonNull String pageName) {
        FragmentBinder.bindFragmentWithName(fragment, pageName);
    }

    /**
     * 追踪所选Fragment页面统计数据<br>
     *
     * @param fragment 需要追踪统计的Fragment
     */
    public static void trackFragment(@NonNull android.support.v4.app.Fragment fragment) {
        // Support-library counterparts route to SupportFragmentBinder in the same way.
        SupportFragmentBinder.bindFragment(fragment);
    }

    /**
     * 更新所选Fragment的可见状态<br>
     *
     * @param fragment 需要追踪统计的Fragment
     */
    public static void trackFragmentVisible(@NonNull android.support.v4.app.Fragment fragment, boolean visible) {
        SupportFragmentBinder.updateTargetType(fragment, visible);
    }

    /**
     * 追踪所选Fragment页面统计数据<br>
     *
     * @param fragment 需要追踪统计的Fragment
     */
    public static void trackFragment(@NonNull android.support.v4.app.Fragment fragment, @NonNull String pageName) {
        SupportFragmentBinder.bindFragmentWithName(fragment, pageName);
    }

    /**
     * 记录通用事件，事件名为default_event。
     *
     * @param eventId 事件标签
     * @param label   事件附加值
     */
    public static void onGenericEvent(@NonNull Context context, @NonNull String eventId, String label) {
        // Sends "default_event" in the position the other onEvent overloads use for the event id,
        // followed by the caller's eventId and label, through EventLogSender's five-argument
        // constructor. label is not checked and may be null.
        boolean checked = checkNonEmpty(context, "context can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(eventId, "label can not be null");
        if (!checked) {
            return;
        }

        if (!initialized) {
            Logger2.error("HQYAgent", HqyAgent.class, "sdk is not init!");
            return;
        }
        setAppContext(context);

        final String activityName = ScreenTracker.getInstance().getActivityName(context);

        final String key = "default_event";
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                EventLogSender logSender = new EventLogSender(appContext, activityName, key, eventId, label);
                logSender.reportEvent();
            }
        };
        handler.post(runnable);
    }


    /**
     * （API Level ≥ 17 才可使用)<br>
     * 在Fragment页面的onPause()中调用该方法<br>
     * v4.app.Fragment请调用对应的重载方法<br>
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void onFragmentPause(@NonNull Fragment fragment, @NonNull String pageName) {
        // The name passed on is the ScreenTracker fragment name joined to pageName, or pageName
        // alone when that name is null; pauseFragment then prefixes the activity name. There is no
        // visibility check here, and a null getActivity() stops at pauseFragment's context check.
        boolean checked = checkNonEmpty(fragment, "context can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(pageName, "pageName can not be null");
        if (!checked) {
            return;
        }

        String fragmentRealName = ScreenTracker.getFragmentName(fragment);
        String tmpName;
        if (fragmentRealName != null) {
            tmpName = fragmentRealName + "##@#hqy#@##" + pageName;
        } else {
            tmpName = pageName;
        }
        pauseFragment(fragment.getActivity(), tmpName);
    }

    /**
     * 在Fragment页面的onPause()中调用该方法<br>
     * 该方法用于v4引用包下的Fragment
     */
    public static void onFragmentPause(@NonNull android.support.v4.app.Fragment fragment, @NonNull String pageName) {
        // Builds the same name as the android.app version but falls back to fragment.getContext()
        // when the fragment has no Activity.
        boolean checked = checkNonEmpty(fragment, "context can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(pageName, "pageName can not be null");
        if (!checked) {
            return;
        }

        String fragmentRealName = ScreenTracker.getFragmentName(fragment);
        String tmpName;
        if (fragmentRealName != null) {
            tmpName = fragmentRealName + "##@#hqy#@##" + pageName;
        } else {
            tmpName = pageName;
        }

        Context activity = fragment.getActivity();
        pauseFragment(activity == null ? fragment.getContext() : activity, tmpName);
    }

    /**
     * （API Level ≥ 17 才可使用）<br>
     * 在Fragment页面的onResume()中调用该方法<br>
     * 该方法用于android.app.Fragment<br>
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void onFragmentResume(@NonNull Fragment fragment, @NonNull String pageName) {
        // Reports only when the fragment is not detached, not hidden and has its user-visible hint
        // set; otherwise nothing is recorded and no timer is started. The name is built the same
        // way as in onFragmentPause, so matching calls give matching keys.
        boolean checked = checkNonEmpty(fragment, "context can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(pageName, "pageName can not be null");
        if (!checked) {
            return;
        }

        if (!fragment.isDetached() && !fragment.isHidden() && fragment.getUserVisibleHint()) {
            String fragmentRealName = ScreenTracker.getFragmentName(fragment);
            String tmpName;

            if (fragmentRealName != null) {
                tmpName = fragmentRealName + "##@#hqy#@##" + pageName;
            } else {
                tmpName = pageName;
            }

            resumeFragment(fragment.getActivity(), tmpName);
        }

    }

    /**
     * 在Fragment页面的onResume()中调用该方法<br>
     * 该方法用于android.support.v4.app.Fragment<br>
     */
    public static void onFragmentResume(@NonNull android.support.v4.app.Fragment fragment, @NonNull String pageName) {
        // Same visibility rule and name building as the android.app version, with
        // fragment.getContext() used when getActivity() returns null.
        boolean checked = checkNonEmpty(fragment, "context can not be null");
        if (!checked) {
            return;
        }

        checked = checkNonEmpty(pageName, "pageName can not be null");
        if (!checked) {
            return;
        }

        if (!fragment.isDetached() && !fragment.isHidden() && fragment.getUserVisibleHint()) {
            String fragmentRealName = ScreenTracker.getFragmentName(fragment);
            String tmpName;

            if (fragmentRealName != null) {
                tmpName = fragmentRealName + "##@#hqy#@##" + pageName;
            } else {
                tmpName = pageName;
            }

            Context activity = fragment.getActivity();
            resumeFragment(activity == null ? fragment.getContext() : activity, tmpName);
        }

    }

}
