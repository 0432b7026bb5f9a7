/*
 * Holds the string keys for the SDK's configuration. The first group names the SharedPreferences
 * file and the keys inside it, such as the encryption and WiFi-only flags that UploadDataThread
 * reads; the second group names manifest meta-data entries, each carrying the NeuSoftSDK_ prefix.
 * The service URL and HTTPS flag meta-data keys used by the upload threads are written there as
 * literals and are not listed here.
 */
package com.neusoft.sdk.util;

/**
 * 常量,在SharedPreference中获取某个值的key
 */
public class Const {


    /**
     * 配置文件名称
     */
    public static final String SHARED_PREF = "Neusoft_Stat_SDK_SendRem";

    /**
     * 发送策略
     */
    public static final String SEND_STRATEGY = "sendStrategy";
    /**
     * Key inside the SHARED_PREF file like its neighbours; preference keys are plain lowerCamel
     * strings while the meta-data keys below carry the NeuSoftSDK_ prefix, so the two sets never
     * share a name.
     */
    public static final String TIME_INTERVAL = "timeInterval";
    /**
     * 是否加密上传
     */
    public static final String ENCRYPT_FLAG = "encryptFlag";
    /**
     * 是否仅在WIFI网络下发送数据
     */
    public static final String ONLY_WIFI = "onlyWIFI";
    /**
     * 捕获异常日志
     */
    public static final String EXCEPTION_LOG = "exceptionLog";
    /**
     * 调试Flag
     */
    public static final String DEBUG_FLAG = "debugFlag";

    /**
     * Session超时时长
     */
    public static final String SESSION_TIMEOUT = "sessionTimeout";
    /**
     * 最后一次应用启动时间
     */
    public static final String LAST_START_TIME = "lastStartTime";

    /**
     * 应用启动
     */
    public static final String APP_START = "APP_START";
    /**
     * 会话ID变化
     */
    public static final String SESSIONID_CHANG = "SESSIONID_CHANG";

    /**
     * 渠道
     */
    public static final String CHANNEL = "channel";
    /**
     * AppId
     */
    public static final String APP_ID = "appId";  

    //以下为Meta-Data的Key

	/*
	 * 发送策略
	 */
    public static final String NeuSoftSDK_SEND_STRATEGY = "NeuSoftSDK_SEND_STRATEGY";

	/*
	 * 间隔时间
	 */
    public static final String NeuSoftSDK_TIME_INTERVAL = "NeuSoftSDK_TIME_INTERVAL";

	/*
	 * 是否加密发送
	 */
    public static final String NeuSoftSDK_ENCIPHERMENT_FLAG = "NeuSoftSDK_ENCIPHERMENT_FLAG";

	/*
	 * 是否仅仅在Wifi环境下发送数据
	 */
    public static final String NeuSoftSDK_ONLY_WIFI = "NeuSoftSDK_ONLY_WIFI";

	/*
	 * 是否采集异常日志
	 */
    public static final String NeuSoftSDK_EXCEPTION_LOG = "NeuSoftSDK_EXCEPTION_LOG";

	/*
	 * debug模式
	 */
    public static final String NeuSoftSDK_DEBUG_FLAG = "NeuSoftSDK_DEBUG_FLAG";

	/*
	 * session超时时长
	 */
    public static final String NeuSoftSDK_SESSION_TIMEOUT = "NeuSoftSDK_SESSION_TIMEOUT";

	/*
	 * 渠道编码
	 */
    public static final String NeuSoftSDK_CHANNEL = "NeuSoftSDK_CHANNEL";

    /*
	 * 应用ID
	 */
    public static final String NeuSoftSDK_APP_ID = "NeuSoftSDK_APP_ID";
}
