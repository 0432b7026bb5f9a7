/*
 * Exposes analytics calls to JavaScript running in a WebView. Once an instance is added to a
 * WebView as a JavaScript interface, the page can call each @JavascriptInterface method. Each one
 * forwards its arguments, together with the application context, to the matching HqyAgent method.
 * The only work done here is turning a JSON object string into a map, for the event overload that
 * takes custom properties. Every other method passes its strings and numbers through unchanged.
 */
package com.pelrelia.android.analytics;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>用于在{@link android.webkit.WebView WebView}中注入{@code JAVASCRIPT}对象</p>
 */
@NBSInstrumented
public class BasicJSAgent {

    /**
     * The application context is kept instead of the caller's context, so the agent holds no
     * reference to an Activity.
     */
    private final Context appContext;

    public BasicJSAgent(Context context, WebView webView) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Turns a JSON object string into a key-to-value map. Null, empty or blank input gives an
     * empty map. Values keep the types JSONObject parsed them as, so {"a":1,"b":"x"} yields a as
     * an Integer 1 and b as the String "x".
     */
    private Map<String, Object> parseParams(String params) {
        Map<String, Object> parameters = new HashMap<>();
        if (params != null) {
            params = params.trim();
            if (params.length() != 0) {
                try {
                    JSONObject jsonObj = NBSJSONObjectInstrumentation.init(params);
                    Iterator<String> iterator = jsonObj.keys();
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            parameters.put(key, jsonObj.get(key));
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure, for example on "[1]" or "abc", returns the map as filled so
                    // far, which is empty, so no exception reaches the page.
                    return parameters;
                }
            }
        }

        return parameters;
    }

    /**
     * 绑定用户身份标识。<br/>
     */
    @JavascriptInterface
    public void bindUserIdentifier(String userIdentifier) {
        HqyAgent.bindUserIdentifier(appContext, userIdentifier);
    }

    /**
     * 记录错误日志.
     * @param errorId  需要统计的Error ID
     * @param errorMessage  错误描述
     */
    @JavascriptInterface
    public void onError(String errorId, String errorMessage) {
        HqyAgent.onError(appContext, errorId, errorMessage);
    }

    /**
     * 统计事件。<br/>
     * @param eventId  需要统计的事件ID
     */
    @JavascriptInterface
    public void onEvent(String eventId) {
        HqyAgent.onEvent(appContext, eventId);
    }

    /**
     * 统计事件。<br/>
     * @param eventId   需要统计的事件ID
     */
    @JavascriptInterface
    public void onEvent(String eventId, int primary) {
        HqyAgent.onEvent(appContext, eventId, primary);
    }

    /**
     * 关联标签事件
     * @param eventId  事件ID
     * @param primary  主标签
     * @param secondary  副标签
     */
    @JavascriptInterface
    public void onEvent(String eventId, String primary, int secondary) {
        HqyAgent.onEvent(appContext, eventId, primary, secondary);
    }

    /**
     * 统计事件。<br/>
     * @param eventId   需要统计的事件ID
     * @param primary  该事件的第一个属性
     * @param params  该事件的自定义属性，JSON对象字符串
     */
    @JavascriptInterface
    public void onEvent(String eventId, String primary, String params) {
        // Custom properties arrive as a JSON string and are converted by parseParams before
        // forwarding, so malformed JSON still reaches HqyAgent, just with an empty map.
        HqyAgent.onEvent(appContext, eventId, primary, parseParams(params));
    }

    /**
     * 统计通用事件。 <br/>
     * @param eventId   需要统计的事件ID
     * @param params  该事件的参数
     */
    @JavascriptInterface
    public void onGenericEvent(String eventId, String params) {
        HqyAgent.onGenericEvent(appContext, eventId, params);
    }

    /**
     * 提交标签
     *
     * @param tags 设备标签
     */
    @JavascriptInterface
    public void postTags(String tags) {
        HqyAgent.postTags(appContext, tags);
    }

    /**
     * <p>提交WebView页面地址。</p>
     *
     * @param webPage <p>页面地址。</p>
     */
    @JavascriptInterface
    public void postWebPage(String webPage) {
        HqyAgent.postWebPage(appContext, webPage);
    }

}
