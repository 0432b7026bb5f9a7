/*
 * Receives analytics calls from the host app, manages sessions and upload timing, and forwards
 * each call as a typed record to DispatcherThread. The first resume, start, event or custom-event
 * call after loading picks a random indexID and opens a session. Opening saves config, makes a new
 * UUID session ID, gathers static data, and requests an upload when the last activity is older
 * than the stored timeout. Records are built by calling run() directly on the caller's thread,
 * while config, location, query and upload tasks are posted to one shared worker thread. Paired
 * start and end calls pass the same type code, with a true or false start flag and the time in the
 * first or second slot.
 */
package com.neusoft.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.Fragment;

import com.neusoft.sdk.util.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class NeuDispatcher {

	/**
	 * One worker thread serves every post to workHandler, so posted tasks run one at a time in the
	 * order they were posted.
	 */
	private static HandlerThread analysisThread = new HandlerThread("SessionAnalysisThread");
	private static Handler workHandler;
	
	// Set until the first tracked call opens a session and sets a new indexID.
	static boolean firstLoadFlag = true;
	// Whether the app returns from the background
	static boolean isFromBk= false;
	

	/**
	 * Built during class loading, so the worker thread starts the first time NeuDispatcher is
	 * used.
	 */
	private static NeuDispatcher sharedInstance = new NeuDispatcher();
	private static AtomicInteger counter = new AtomicInteger(0);

	
	// session id . UUID 
	public String sessionID = "";
	// reset on the first tracked call after the app starts
	public int indexID = 1;
	public int uploadTimes = 1;
	public String address = "";
	

	
	/**
	 * str is need to be converted.
	 * @param str
	 * @return string converted.
	 */
	private String Md5(String str) {
		// Produces lowercase hex of the MD5 of str's bytes in the platform default charset, giving
		// 32 characters for the 16-byte digest; if MD5 is unavailable it logs and returns this
		// initial value.
		String md5Code = "";
        try {
            // acquire md5 of 128bit
        	MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // input string to be converted
        	messageDigest.update(str.getBytes());
            // message digest -- md5 code
        	byte[] byteDigest = messageDigest.digest();
            System.out.println(byteDigest.length);
            StringBuffer md5StrBuff = new StringBuffer("");
            for (int i = 0; i < byteDigest.length; i++) {
                // two hex digits per byte, padded with a leading zero
                if (Integer.toHexString(0xFF & byteDigest[i]).length() == 1) {
                    md5StrBuff.append("0").append(
                            Integer.toHexString(0xFF & byteDigest[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteDigest[i]));
                }
            }
            md5Code = md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
        	// write stack information
        	Utils.logger("E", "Md5 error :", e);
        }
        return md5Code;
	}
	
    public static NeuDispatcher getInstance(){
        return sharedInstance;
    }
    
    /**
     * getLooper() waits until the started thread has a looper, so the Handler is bound to the
     * worker and not to the caller.
     */
    private NeuDispatcher(){
    	analysisThread.start();
    	analysisThread.setPriority(Thread.MAX_PRIORITY);
        workHandler = new Handler(analysisThread.getLooper());
    }

    
    public void doQueryRec(Context context, String url, String api, RecResultCallback callback) {
    	workHandler.post(new QueryRecThread(context, url, api, callback));
    }
        
    
	// 添加自定义事件
    public void eventCustom(Context context, String category, String action, String label, long value) {
    	Utils.logger("d","NeuDispatcher:eventCustom()" + " param:num");
    	
		// The flag is cleared before onOpen so later calls do not open another session; among
		// these methods, only this one also refreshes the last-activity time in MainService.
		if (firstLoadFlag) {
			firstLoadFlag = false;
			setIndexID();
			onOpen(context);
		}
    	MainService.getInstance().setLastTime();
    	new DispatcherThread(0,
				value,
				context,
				8,
				false,
				1,
				category,
				action,
				label).run();
    }
    
	public void onEvent(Context context, String eventId, String label, long start_time) {
		Utils.logger("d","NeuDispatcher:onEvent()");
		
		if (firstLoadFlag) {
			firstLoadFlag = false;
			setIndexID();
			onOpen(context);
		}
		new DispatcherThread(0,
				start_time,
				context, null, null,
				6, false,
				eventId,
				1,
				label).run();
	}
	
	public void onEvent(Context context, String eventId, String label, long start_time,
			int num) {
		Utils.logger("d","NeuDispatcher:onEvent()" + " param:num");
		
		if (firstLoadFlag) {
			firstLoadFlag = false;
			setIndexID();
			onOpen(context);
		}
		new DispatcherThread(0,
				start_time,
				context, null, null,
				6, false,
				eventId,
				num,
				label).run();
	}

	public void onEventEnd(Context context, String eventId, String label,
			long end_time) {
		Utils.logger("d","NeuDispatcher:onEventEnd()");
		new DispatcherThread(0,
				end_time,
				context, null, null,
				5, false,
				eventId,
				0,
				label).run();
	}

	public void onEventStart(Context context, String eventId, String label, long start_time) {
		Utils.logger("d","NeuDispatcher:onEventStart()");

		if(firstLoadFlag){
			setIndexID();
			firstLoadFlag = false;
			onOpen(context);
		} 
		// start_time goes in the first slot with the start flag true; onEventEnd sends the same
		// type code with end_time in the second slot and the flag false.
		new DispatcherThread(start_time,
				0,
				context, null, null,
				5, true,
				eventId,
				0,
				label).run();
	}

	void onNewSesssion(Context context) { 
		// Each call replaces the session ID, so records made afterwards belong to the new session.
		sessionID = UUID.randomUUID().toString();
		Utils.logger("d","NeuDispatcher:onNewSesssion()" + " sessionID: " + sessionID);

		// Static data is gathered synchronously with the current time in seconds, while saving
		// location is queued on the worker.
		new GetStaticDateThread(context, System.currentTimeMillis() / 1000).run();
        workHandler.post(new SaveLocationInfo(context));
	}

	void onOpen(Context context) {
		workHandler.post(new SaveConfigThread(context));
		onNewSesssion(context);
		
		// upload stored data if there was no earlier session or it has expired
		long lastTime = MainService.getInstance().getLastTime();

    	// The timeout is in seconds, defaulting to 30, and comes from the same preference file
    	// that onUpload reads.
    	SharedPreferences pref = context.getSharedPreferences("Neusoft_Stat_SDK_SendRem", Context.MODE_PRIVATE);
    	int sessionTimeOut = pref.getInt("sessionTimeout", 30);
		
		long now = System.currentTimeMillis() /1000;
		
		boolean isFirstCome = false;
		// A stored time of 0 or a gap at least as long as the timeout triggers an upload: with
		// timeout 30 and lastTime 1000, now 1020 gives a gap of 20 and no upload, while now 1040
		// gives 40 and an upload.
		if (lastTime != 0 && now - lastTime < sessionTimeOut){
			isFirstCome = false;
		} else {
			isFirstCome = true;
		}
		
		if (isFirstCome) {
			getInstance().onUpload(context, false);
		}
	}
	

	public void onPageEnd(Context context, String pageName, long end_time) {
		Utils.logger("d","NeuDispatcher:onPageEnd()");
		new DispatcherThread(0,
				end_time,
				context, null, null,
				4, false,
				pageName,
				0,
				"").run();
	}

	public void onPageStart(Context context, String pageName, long start_time) {
		Utils.logger("d","NeuDispatcher:onPageStart()");
		
		if(firstLoadFlag){
			setIndexID();
			firstLoadFlag = false;
			onOpen(context);
		} 
		new DispatcherThread(start_time,
				0,
				context, null, null,
				4, true,
				pageName,
				0,
				"").run();
	}

	public void onPause(Context context, String pageName, long end_time) {
		Utils.logger("d","NeuDispatcher:Activity onPause()");
		new DispatcherThread(0,
				end_time,
				context, null, null,
				1, false,
				pageName,
				0,
				"").run();
	}

	public void onPause(Fragment fragment, String pageName, long end_time) {
		Utils.logger("d","NeuDispatcher:Fragment onPause()");
		new DispatcherThread(0,
				end_time,
				null, fragment, null,
				2, false,
				pageName,
				0,
				"").run();
	}

	public void onPause(Object obj, String pageName, long end_time) {
		Utils.logger("d","NeuDispatcher:Object onPause()");
		new DispatcherThread(0,
				end_time,
				null, null, obj,
				3, false,
				pageName,
				0,
				"").run();
	}

	public void onResume(Context context, String pageName, long start_time) {
		Utils.logger("d","NeuDispatcher:Activity onResume()");
		
		if(firstLoadFlag){
			firstLoadFlag = false;
			// Only the resume variants arm NeuCall.isFinished, which the polling task in
			// NeuSdkApplication checks before running a background exit and upload.
			NeuCall.isFinished = false;
			setIndexID();
			onOpen(context);
		} 
		new DispatcherThread(start_time,
				0,
				context, null, null,
				1, true,
				pageName,
				0,
				"").run();
	}

	public void onResume(Fragment fragment, String pageName, long start_time) {
		Utils.logger("d","NeuDispatcher:Fragment onResume()");
		if(firstLoadFlag){
			firstLoadFlag = false;
			NeuCall.isFinished = false;
			setIndexID();
			onOpen(fragment.getActivity());
		} 
		new DispatcherThread(start_time,
				0,
				null, fragment, null,
				2, true,
				pageName,
				0,
				"").run();
	}

	public void onResume(Object obj, String pageName, long start_time) {
		Utils.logger("d","NeuDispatcher:Object onResume()");
		if(firstLoadFlag){
			firstLoadFlag = false;
			NeuCall.isFinished = false;
			setIndexID();
			onOpen(MainService.getContext(obj));
		} 
		new DispatcherThread(start_time,
				0,
				null, null, obj,
				3, true,
				pageName,
				0,
				"").run();
	}

	/**
	 * When the onlyWIFI preference is true, nothing is sent without active Wi-Fi; otherwise the
	 * upload is queued only if some connection exists, and the call does nothing when there is
	 * none.
	 */
	void onUpload(Context context, boolean fromBackground) {
    	SharedPreferences _SharedPreferences = context.getSharedPreferences("Neusoft_Stat_SDK_SendRem", Context.MODE_PRIVATE);
    	boolean onlyLAN = _SharedPreferences.getBoolean("onlyWIFI", false);
    	if (onlyLAN && !Utils.isWifiActive(context)) {
    		return;
    	}
    	
    	if (Utils.isConnect(context)) {
            workHandler.post(new UploadDataThread(context, fromBackground));
    	}
	}
	
	/**
	 * Unlike onUpload, this ignores the onlyWIFI preference and checks only for a connection.
	 */
	void onUpload2(Context context, String event) {
    	
    	if (Utils.isConnect(context)) {
            workHandler.post(new UploadDataThread2(context,event));
    	}
	}
	
    public void setAccount(Context context,String account ,boolean isEncryption) {
		// When encryption is requested, the account's MD5 hex is recorded in its place.
		if (isEncryption) {
			account = Md5(account);
		}
		new DispatcherThread(0,
				0,
				context, null, null,
				7, false,
				account,
				0,
				"").run();
    }
    
    void setIndexID() {
    	// Math.random() lies in [0, 1), so the truncated product ranges from 0 to 999999.
    	int temp = (int) (Math.random() * 1000000);
    	indexID = temp;
    	Utils.logger("d","NeuDispatcher:setIndexID()" + " indexID: " + indexID);
    }

}
