// Stand-in for the JPush SDK's internal report uploader: no JPush server, nothing is sent.
package cn.jpush.android.util;

import android.content.Context;

import org.json.JSONObject;

public class ReportSender {
    public static void send(Context context, JSONObject report) {
    }
}
