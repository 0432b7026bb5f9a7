/*
 * Wraps the report server calls behind one shared instance: the type list, report submission,
 * picture or audio upload, and video upload. Each method turns a JsonCallback result into a call
 * on the caller's ReportCallback. Only a reply that passes its success check is forwarded;
 * failures land in empty or pass-through onError handlers and reach no callback. Apart from
 * sendReport, every request shows the loading indicator on start and dismisses it on finish, so
 * callers do not manage it.
 */
package com.belvenix.report.acitvity;

import android.app.Activity;

import com.belvenix.api.ApiRequests;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.report.callback.ReportCallback;
import com.belvenix.report.entity.ReportBean;
import com.belvenix.report.entity.ReportCommonResponse;
import com.belvenix.report.entity.UpdateVideoResponse;
import com.belvenix.response.base.BaseMsgRespone;
import com.belvenix.response.entity.UpdatePicResponse;
import com.belvenix.util.LoadingUtil;
import com.belvenix.util.LogUtil;

import java.io.File;
import java.util.List;

public class ReportManager {
	/**
	 * Created lazily on the first getInstance call and reused after that. The manager keeps no
	 * other state, so sharing it carries no per-request data.
	 */
	private static ReportManager instance = null;
	public static ReportManager getInstance(){
		if(instance == null){
			instance = new ReportManager();
		}
		return instance;
	}

	public void getReportAllType(final Activity context,final ReportCallback callback){
		ApiRequests.getRevelationSelectList(context, new JsonCallback<ReportCommonResponse>() {

			@Override
			protected void onStart(String url, String requestTag) {
				LoadingUtil.showLoading(context);
			}

			@Override
			protected void onSuccess(boolean fromCache, ReportCommonResponse entity, int code, String errorMsg,
									 String requestTag, Object tag) {
				// Success means a non-null entity with returnCode "0000". The whole entity goes to
				// getReportAll together with its returnDesc.
				if(entity!=null&&entity.returnCode!=null&&entity.returnCode.equals("0000")){
					callback.getReportAll(entity, entity.returnDesc);
				}
			}

			@Override
			protected void onError(int errorType, String errorMsg, String requestTag, Object tag) {
				
			}

			@Override
			protected void onFinish() {
				LoadingUtil.dismissLoading();
			}

			@Override
			protected void uploadProgress(long currentSize, long totalSize, float progress, long networkSpeed,
										  String url, String requestTag, Object tag) {
			}
		});
	}
 
	public void sendReport(final Activity context,ReportBean bean,final ReportCallback callback){
		// No loading indicator is shown for submission. Each override calls super, so the base
		// callback behavior still runs.
		ApiRequests.addReport(context,bean, new JsonCallback<BaseMsgRespone>() {
			@Override
			protected void onSuccess(boolean fromCache, BaseMsgRespone response, int code, String errorMsg, String requestTag, Object tag) {
				super.onSuccess(fromCache, response, code, errorMsg, requestTag, tag);
				// On returnCode "0000", only the returnDesc message reaches the caller.
				if(response!=null&&response.returnCode!=null&&response.returnCode.equals("0000")){
					callback.sendReportSuccess(response.returnDesc);
				}
			}

			@Override
			protected void onError(int errorType, String errorMsg, String requestTag, Object tag) {
				super.onError(errorType, errorMsg, requestTag, tag);
			}

			@Override
			protected void uploadProgress(long currentSize, long totalSize, float progress, long networkSpeed, String url, String requestTag, Object tag) {
				super.uploadProgress(currentSize, totalSize, progress, networkSpeed, url, requestTag, tag);
			}
		});
	}
	
	public void updatePic(final Activity context,List<File> list,final String type,final ReportCallback callback){
		ApiRequests.uploadPicture(context, list, new JsonCallback<UpdatePicResponse>() {
			
			@Override
			protected void onStart(String url, String requestTag) {
				LoadingUtil.showLoading(context);
			}
			
			@Override
			protected void onSuccess(boolean fromCache, UpdatePicResponse response, int code, String errorMsg,
									 String requestTag, Object tag) {
				// Success here is the numeric state 200, unlike the "0000" code used elsewhere. A
				// type of "1" routes to uploadPic along with the message; any other value routes
				// to uploadAudio, so one endpoint serves both. type must not be null, since equals
				// is called on it.
				if(response!=null&&response.state==200){
					if(type.equals("1"))
						callback.uploadPic(response, response.message);
					else
						callback.uploadAudio(response);
				}
			}
			
			@Override
			protected void onError(int errorType, String errorMsg, String requestTag, Object tag) {
			}

			@Override
			protected void onFinish() {
				LoadingUtil.dismissLoading();
			}
			
			@Override
			protected void uploadProgress(long currentSize, long totalSize, float progress, long networkSpeed,
										  String url, String requestTag, Object tag) {
				// Progress is only logged and is never passed on to the callback.
				LogUtil.logInfo(LogUtil.getCallerFileName(),LogUtil.getCallerMethodName()+"API==图片上传进度===currentSize=="+currentSize+"==="
						+"totalSize=="+totalSize+"==="+"progress=="+progress+"==="+"networkSpeed=="+networkSpeed);
			}
		});
	}
	

	public void updateVideo(final Activity context,List<File> list,final ReportCallback callback){
		ApiRequests.uploadVideo(context, list, new JsonCallback<UpdateVideoResponse>() {
			
			@Override
			protected void onStart(String url, String requestTag) {
				LoadingUtil.showLoading(context);
			}
			
			@Override
			protected void onSuccess(boolean fromCache, UpdateVideoResponse response, int code, String errorMsg,
									 String requestTag, Object tag) {
				// Success here is the string state "true".
				if(response!=null&&response.state!=null&&response.state.equals("true")){
					callback.uploadVideo(response);
				}
			}
			
			@Override
			protected void onError(int errorType, String errorMsg, String requestTag, Object tag) {
			}
			@Override
			protected void onFinish() {
				LoadingUtil.dismissLoading();
			}
			
			@Override
			protected void uploadProgress(long currentSize, long totalSize, float progress, long networkSpeed,
										  String url, String requestTag, Object tag) {
				LogUtil.logInfo(LogUtil.getCallerFileName(),LogUtil.getCallerMethodName()+"API==视频上传进度===currentSize=="+currentSize+"==="
						+"totalSize=="+totalSize+"==="+"progress=="+progress+"==="+"networkSpeed=="+networkSpeed);
			}
		});
	}
}
