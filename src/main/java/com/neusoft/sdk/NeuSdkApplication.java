/*
 * Holds the SDK's context and detects the app going to the background by two routes, each of which
 * runs NeuService.onExit and then a background upload. onRegister stores the context, starts the
 * crash handler and counts started minus stopped activities, firing when that count reaches zero.
 * The polling task checks NeuCall.isBackground and fires once each time NeuCall.isFinished is
 * armed.
 */
package com.neusoft.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class NeuSdkApplication{

    private static Context neuSoftSdkInstance;


    /**
     * Created without a looper argument, so it runs on the looper of the thread that loads this
     * class.
     */
    public static Handler handler= new Handler();
    
    public static Runnable task = new Runnable() {

        boolean isBk =false;
        public void run() {

            isBk = NeuCall.isBackground(neuSoftSdkInstance);

            if (!NeuCall.isFinished && isBk) {
                NeuCall.isFinished =true;
                NeuService.onExit();
                NeuDispatcher.getInstance().onUpload(NeuSdkApplication.neuSdkContext(), true);

            }
            // The task reposts itself, so once posted it keeps polling every 1000 ms.
            handler.postDelayed(this, 1000);
        }
    };

    public static int neusSdkActivityCount = 0;
	
    public static View.OnTouchListener getGestureTrackerTouchListener() {
        return new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the view's own handling still
                // runs.
                return false;
            }
        };
    }
    
    public static Context neuSdkContext() {
        return neuSoftSdkInstance;
    }

    public static void onRegister(Context context) {

        try {
            // The cast comes first, so a non-Application context throws into the empty catch
            // before the crash handler, the context or the callbacks are set.
            Application app = ((Application)context.getApplicationContext());
            CrashHandler crashHandler = CrashHandler.getInstance();
            crashHandler.init(context);

            neuSoftSdkInstance = context;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity,
                        Bundle outState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    neusSdkActivityCount++;
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    neusSdkActivityCount--;
                    // An activity switch starts the next activity before the previous one stops,
                    // so the count falls to zero only when every activity has stopped.
                    if (neusSdkActivityCount == 0) {
                        NeuService.onExit();
                        NeuDispatcher.getInstance().onUpload(NeuSdkApplication.neuSdkContext(), true);
                    }
                }
            });
        } catch (Exception ex) {

        }

    }
}
