/*
 * Detects the app leaving the foreground and answers with NeuService.onExit followed by a
 * background upload through NeuDispatcher. onRegister registers an in-app receiver for one custom
 * action, and onSendMsg broadcasts that action to this package, so the receiver performs the exit
 * and upload pair. isBackground reads the process importance from ActivityManager. onRegister must
 * run before onSendMsg, and both need NeuSdkApplication to already hold a context.
 */
package com.neusoft.sdk;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.neusoft.sdk.util.Utils;

import java.util.List;

public class NeuCall {

    /**
     * Inner receiver; each delivered broadcast runs the exit step and then an upload flagged as
     * coming from the background.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {

            Utils.logger("i", "receive message" + isBk);
            NeuService.onExit();
            NeuDispatcher.getInstance().onUpload(NeuSdkApplication.neuSdkContext(), true);
            Utils.logger("i", "receive message in" + isBk);
        }
    }
    private static NeuCall instance = null;
    public static int lock = 0;
    public static boolean isFinished = true;
    public static boolean isBk = false;

    private MyBroadcastReceiver myBroadcastReceiver;
    private IntentFilter intentFilter;


    public NeuCall() {
    }

    /**
     * Creates the shared instance on first call; synchronized so two threads calling at once
     * cannot each create one.
     */
    public static synchronized NeuCall getInstance() {

        if (instance == null) {
            instance = new NeuCall();
        }
        return instance;
    }

    public static boolean isBackground(Context context) {

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Stops at the first process named after the package, where anything but foreground
            // importance counts as background; with no matching process the method reports false.
            if (appProcess.processName.equals(context.getPackageName())) {
                /*
                BACKGROUND=400 EMPTY=500 FOREGROUND=100
                GONE=1000 PERCEPTIBLE=130 SERVICE=300 VISIBLE=200
                 */
                if (appProcess.importance != 100) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return false;
    }



    public void onRegister() {

        intentFilter = new IntentFilter();
        intentFilter.addAction("myNeuSAction");
        myBroadcastReceiver = new MyBroadcastReceiver();
        // From API 33 the not-exported flag limits the receiver to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NeuSdkApplication.neuSdkContext().registerReceiver(myBroadcastReceiver, intentFilter,
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            NeuSdkApplication.neuSdkContext().registerReceiver(myBroadcastReceiver, intentFilter);
        }
    }

    public void onSendMsg() {

        Intent intent = new Intent();
        intent.setAction("myNeuSAction");
        intent.putExtra("data", "Hi!I am broadcastData!");
        // Naming this package as the target lets the not-exported receiver registered in
        // onRegister accept the broadcast.
        intent.setPackage(NeuSdkApplication.neuSdkContext().getPackageName());
        NeuSdkApplication.neuSdkContext().sendBroadcast(intent);
    }

}
