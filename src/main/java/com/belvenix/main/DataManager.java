/*
 * Holds one shared instance that loads title lists, answers the other loaders and tracks the
 * device location. startLocating picks an enabled network or GPS provider, handles the last known
 * fix at once, then registers locationListener, which handles one more fix and unregisters itself.
 * handleLocation stores the coordinates and uploads them through ApiRequests.addUserLocation.
 * loadTitles fetches a list by type, keeps it in a field and passes its JSON to f.a, and on a
 * request error it falls back to getCachedTitles. setApplication must run before startLocating or
 * loadTitles, since both use the stored Application.
 */
package com.belvenix.main;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.belvenix.api.ApiRequests;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.response.TvTitleResponse;
import com.belvenix.response.base.BaseMsgRespone;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.HttpApi;
import com.belvenix.util.LocationUtil;
import com.belvenix.util.LogUtil;
import com.google.gson.Gson;
import com.liuguangqiang.framework.a.f;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.util.List;

public class DataManager {
    private static DataManager instance = null;
    /**
     * Sent unchanged with every location upload and written into the location log line, so it may
     * go out as null.
     */
    public static String IMEI = null;
    public LocationManager locationManager;

    /**
     * Only ever reset to null by notifyNewsTitles; mediaTitles holds a successful type "3" result
     * and tabTitles a successful result of any other type.
     */
    public TvTitleResponse newsTitles = null;
    public TvTitleResponse mediaTitles = null;
    public TvTitleResponse tabTitles = null;

    private String provider;

    /**
     * Last coordinates received by handleLocation; uploadInfo does not read them.
     */
    private double longitude, latitude;
    /**
     * Also the Context used by loadTitles and the location listener, which only logs an error when
     * it is still null.
     */
    private Application application;

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Takes its coordinates from LocationUtil rather than this instance, and the empty
     * JsonCallback overrides nothing, so the reply is not acted on.
     */
    public static void uploadInfo(final Context context) {
        String interfaceUid = UserManager.getInstance().getInterfaceUid();
        ApiRequests.addUserLocation(context, "appid", IMEI, "opration", interfaceUid, LocationUtil.getLongitude(), LocationUtil.getLatitude(), new JsonCallback<BaseMsgRespone>() {
        });
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * Handles a location obtained from the location provider.
     */
    public void handleLocation(Context context, Location location) {

        String msg = "当前的经度是：" + location.getLongitude() + ",\n当前的纬度是：" + location.getLatitude();

        LogUtil.logInfo(LogUtil.getCallerFileName(), "=====location:" + msg + "==IMEI:" + IMEI);

        // Stored before the upload, so the fields always match the values sent just below.
        latitude = location.getLatitude();
        longitude = location.getLongitude();


        String interfaceUid = UserManager.getInstance().getInterfaceUid();
        ApiRequests.addUserLocation(context, "appid", IMEI, "opration", interfaceUid, longitude, latitude, new JsonCallback<BaseMsgRespone>() {
        });

        // Reached even if the upload fails, because the upload's outcome is never checked here.
        AnalyticsUtil.setLocation(true, longitude, latitude);
    }

    /**
     * Reports null synchronously to the caller; the context argument is not used.
     */
    public void notifyNewsTitles(Context context, final DataCallback callback) {
        newsTitles = null;
        callback.requestNewsTitleCallback(newsTitles);
    }

    /**
     * 保存缓存频道
     */
    public void saveMediaTitles(Context context, String json) {
        // The key differs from the tab cache key, so media and tab titles never overwrite each
        // other, and getCachedTitles reads with the same two names.
        f.a(context, "com.belvenix.shakeshake.PRE_Aimee.Liu", "cache_media_category_aimee.liu", json);
    }

    public void loadAdvInfo(final DataCallback callback) {
        // Always answers synchronously with null.
        callback.requestAdvInfoCallback(null);
    }

    /**
     * Type "3" selects the media field and cache; every other type selects the tab ones. For
     * example, type "4" answered with returnCode "0000" and two items sets tabTitles, caches under
     * the tab key and then calls requestMediaTitleCallback.
     */
    public void loadTitles(final String type, final DataCallback callback) {
        ApiRequests.getTitleList(application, type, new JsonCallback<TvTitleResponse>() {

            @Override
            protected void onSuccess(boolean success, TvTitleResponse t, int code, String msg, String resultMsg, Object tag) {
                // When the response, its returnCode or its data is missing or empty, no callback
                // runs at all; only a non-"0000" code is logged.
                if (t != null && t.returnCode != null) {
                    if (t != null && t.returnData != null && t.returnData.size() != 0) {
                        if (t.returnCode.equals("0000")) {

                            if (type.equals("3")) {
                                mediaTitles = t;
                            } else {
                                tabTitles = t;
                            }
                            Gson gson = new Gson();
                            String json = null;
                            if (!(gson instanceof Gson)) {
                                json = gson.toJson(t);
                            } else {
                                json = NBSGsonInstrumentation.toJson((Gson) gson, t);
                            }
                            if (type.equals("3")) {
                                saveMediaTitles(application, json);
                            } else {
                                saveTabTitles(application, json);
                            }

                            // Media and tab results both arrive through this one callback method.
                            callback.requestMediaTitleCallback(t);
                        } else {
                            LogUtil.logError(LogUtil.getCallerFileName(), t.returnDesc);
                        }
                    }
                }
            }

            @Override
            protected void onError(int code, String msg, String resultMsg, Object tag) {
                // Any type other than "3" maps to "4", so it reads the tab cache. The callback
                // gets null when nothing was cached or the cache did not parse.
                TvTitleResponse responseTemp = getCachedTitles(application, type.equals("3") ? "3" : "4");
                callback.requestMediaTitleCallback(responseTemp);
            }

        });
    }

    /**
     * Only onLocationChanged acts; it ends with stopLocating, so at most one update is handled per
     * startLocating call.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location location) {
            if (application == null) {
                LogUtil.logError(LogUtil.getCallerFileName(), "application == null, please init");
            } else {
                handleLocation(application, location);
            }
            stopLocating();
        }
    };

    /**
     * Does nothing when startLocating has not yet set locationManager.
     */
    public void stopLocating() {
        if (locationManager != null)
            locationManager.removeUpdates(locationListener);
    }

    /**
     * 保存导航标题
     */
    public void saveTabTitles(Context context, String json) {
        f.a(context, "com.belvenix.shakeshake.PRE_Aimee.Liu", "cache_tab_category_aimee.liu", json);
    }

    /**
     * Ignores type and answers synchronously with null.
     */
    public void loadBottomItems(String type, final DataCallback callback) {
        callback.requestBottomItemCallback(null);
    }

    /**
     * 获取缓存标题
     */
    public TvTitleResponse getCachedTitles(Context context, String type) {
        String strJson = null;
        if (type.equals("3")) {
            strJson = f.a(context, "com.belvenix.shakeshake.PRE_Aimee.Liu", "cache_media_category_aimee.liu");
        } else {
            strJson = f.a(context, "com.belvenix.shakeshake.PRE_Aimee.Liu", "cache_tab_category_aimee.liu");
        }
        if (TextUtils.isEmpty(strJson)) {
            return null;
        }
        TvTitleResponse temp = (TvTitleResponse) HttpApi.parseJson(strJson, TvTitleResponse.class);
        if (temp != null) {
            return temp;
        }
        return null;
    }

    /**
     * Throws if setApplication was not called, since application is dereferenced first. Only
     * enabled providers are listed, and network is preferred over GPS. With neither enabled it
     * returns without registering for updates, so no location is ever handled.
     */
    public void startLocating() {
        locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        if (providers != null) {
            // 如果是Network
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            }
            // 如果是GPS
            else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else {
                return;
            }

            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                // A last known fix is uploaded here, and the first live update is uploaded again
                // through the listener.
                handleLocation(application, location);

            } else {
                LogUtil.logError(LogUtil.getCallerFileName(), "无法获得当前位置");
            }

            // Asks for updates at most every 10000 ms and after 1 metre of movement; the listener
            // removes itself after the first one.
            locationManager.requestLocationUpdates(provider, 10000, 1, locationListener);

        }
    }
}
