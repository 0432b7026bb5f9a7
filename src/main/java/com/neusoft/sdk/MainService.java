/*
 * Records analytics for activities, fragments, manually named pages and custom events as JSON
 * objects stored through DataCore, and uploads instant events through NeuDispatcher when
 * Utils.isNetTime allows. One eagerly built instance holds the shared state: the four bean
 * singletons with their resume/pause or start/end flags, reusable JSON buffers each locked while
 * filled, the current page name, and lastPageTime. Calls must alternate: a resume or start sets a
 * flag that rejects a second one until the matching pause or end clears it, and the end call
 * computes duration from the stored start time. Resume and page-start calls compare the gap since
 * the previous accepted one with the "sessionTimeout" preference, default 30 seconds, to open a
 * new session.
 */
package com.neusoft.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.neusoft.sdk.bean.ActivityBean;
import com.neusoft.sdk.bean.EventBean;
import com.neusoft.sdk.bean.FragmentBean;
import com.neusoft.sdk.bean.ViewBean;
import com.neusoft.sdk.util.Utils;

import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * 统计接口服务类
 */
public class MainService {
	/**
	 * Built at class load, so getInstance never returns null and every caller shares the state
	 * below.
	 */
	private static MainService service = new MainService();

	/**
	 * Written only on the first accepted resume or page start; while it is empty and lastPageTime
	 * is zero, that call records the time instead of checking for a session timeout.
	 */
	private String lastPageName = "";

	/**
	 * Seconds since the epoch (currentTimeMillis / 1000) of the last accepted resume or page
	 * start, also settable through setLastTime.
	 */
	private long lastPageTime = 0;

	/**
	 * Name of the page most recently resumed or started, sent as "na" in eventCustom records.
	 */
	private String mPageName = "";
	private ActivityBean activityBean = null;

	private FragmentBean fragmentBean = null;

	private ViewBean viewBean = null;

	private EventBean eventBean = null;

	/**
	 * Each buffer is reused by one method (or one method family) and locked while filled and
	 * stored; every call writes the same key set, so each key is overwritten.
	 */
	private JSONObject activityTemp = new JSONObject();

	private JSONObject fragmentTemp = new JSONObject();

	private JSONObject pageTemp = new JSONObject();

	private JSONObject eventTemp = new JSONObject();

	/**
	 * Used by onEvent, separate from eventTemp, which onEventEnd fills.
	 */
	private JSONObject eventTemp2 = new JSONObject();

	private JSONObject mapTemp = new JSONObject();

	public String username = "";
	/**
	 * Caches the bean singletons; the locked methods fetch them again before use.
	 */
	private MainService() {
		activityBean = ActivityBean.getInstance();
		fragmentBean = FragmentBean.getInstance();
		viewBean = ViewBean.getInstance();
		eventBean = EventBean.getInstance();
	}

	public static MainService getInstance() {
		return service;
	}

	/**
	 * 自定义事件统计
	 * 
	 * @param context
	 *            the context
	 * @param event_id
	 *            the event_id
	 * @param values
	 *            attributes json
	 * @param lable
	 *            the numeric value
	 * @param value
	 *            the event time
	 */
	public void eventCustom(Context context, String event_id, String values,
			String lable, long value) {
		// Locks the shared buffer so concurrent calls cannot change keys while it is stored and
		// serialized for upload.
		synchronized (mapTemp) {
			try {
				clearTemp(mapTemp);
				mapTemp.put("ty", "E");
				mapTemp.put("cl", "E");
				mapTemp.put("nu", 1);
				mapTemp.put("eid", event_id);
				mapTemp.put("na", mPageName);
				mapTemp.put("du", 0);
				mapTemp.put("ti", value);
				mapTemp.put("la", "");
				// The numeric value arrives as the lable string, e.g. "3.5" becomes 3.5; a null or
				// non-numeric string throws, the catch below logs it, and nothing is stored or
				// uploaded.
				mapTemp.put("va", Double.valueOf(lable));

				// A non-empty values string must parse as a JSON object, otherwise the event is
				// dropped by the catch; null or empty gives an empty-string "attr".
				if (values != null && values.length() > 0) {

					JSONObject attr = NBSJSONObjectInstrumentation
							.init(values);
					mapTemp.put("attr", attr);

				} else {
					mapTemp.put("attr", "");
				}

				Utils.logger(
						"i",
						"eventCustom : "
								+ mapTemp
										.toString());
				// Stored first; the same buffer is uploaded at once only when Utils.isNetTime
				// returns true, otherwise only the stored copy remains.
				DataCore.getInstance().putRecordInfo(context, mapTemp);
				if (Utils.isNetTime(context)) {
					NeuDispatcher.getInstance().onUpload2(context,
							mapTemp.toString());
				}
			} catch (Exception e) {
				Utils.logger("e", "onEvent error", e);
			}
		}
	}

	/**
	 * 返回当前用户的用户名(用户自行设置的)
	 * 
	 * @param context
	 *            the context
	 */
	public String getAccount(Context context) {
		// Reads the value persisted by DataCore, not the username field.
		return DataCore.getInstance().getUsername(context);
	}

	/**
	 * 取得上次页面统计时间
	 */
	public long getLastTime() {
		return lastPageTime;
	}

	/**
	 * 自定义事件 统计
	 * 
	 * @param context
	 *            the context
	 * @param event_id
	 *            the event_id
	 * @param lable
	 *            the lable
	 * @param value
	 *            the value
	 * @param counts
	 *            the counts
	 */
	public void onEvent(Context context, String event_id, String lable,
			long value, int counts) {
		synchronized (eventTemp2) {
			try {
				clearTemp(eventTemp2);
				eventTemp2.put("ty", "E");
				eventTemp2.put("cl", "E");
				// The caller's count goes to "nu", and event_id is sent under "na" rather than
				// "eid" as in eventCustom.
				eventTemp2.put("nu", counts);
				eventTemp2.put("na", event_id);
				eventTemp2.put("du", 0);
				eventTemp2.put("ti", value);
				eventTemp2.put("la", lable);
				eventTemp2.put("va", "0");
				Utils.logger(
						"i",
						"onEvent out : "
								+ eventTemp2
										.toString());
				DataCore.getInstance().putRecordInfo(context, eventTemp2);
				if (Utils.isNetTime(context)) {
					NeuDispatcher.getInstance().onUpload2(context,
							eventTemp2.toString());
				}
			} catch (Exception e) {
				Utils.logger("e", "onEvent error", e);
			}

		}
	}

	/**
	 * 自定义事件 中断 统计
	 * 
	 * @param context
	 *            the context
	 * @param event_id
	 *            the event_id
	 * @param lable
	 *            the lable
	 * @param value
	 *            the value
	 */
	public void onEventEnd(Context context, String event_id, String lable,
			long value) {
		synchronized (eventBean) {
			eventBean = EventBean.getInstance();
			// An end is accepted only while a start is pending and both event_id and lable equal
			// the started ones; a null event_id or lable throws here, outside the try.
			if (eventBean.isEndFlag()) {
				Utils.logger("e", "missing NeuService.onPageStart()");
			} else if (event_id.equals(eventBean.getEvent_id())
					&& lable.equals(eventBean.getLable())) {
				// Flags are flipped before the try, so a failure while building the record still
				// ends the pending event.
				synchronized (eventTemp) {
					eventBean.setStartFlag(false);
					eventBean.setEndFlag(true);
					eventBean.setEndTime(value);
					try {
						clearTemp(eventTemp);
						eventTemp.put("ty", "E");
						eventTemp.put("cl", "E");
						// The end record carries count 0, unlike the count 1 of instant events.
						eventTemp.put("nu", 0);
						eventTemp.put("na", event_id);
						// Duration is in the caller's time units, e.g. start 1000 and end 1600
						// give du 600.
						long duration = value - eventBean.getStartTime();
						eventTemp.put("du", duration);
						eventTemp.put("ti", value);
						eventTemp.put("la", lable);
						eventTemp.put("va", "0");
						Utils.logger(
								"i",
								"onEventEnd out : "
										+ eventTemp
												.toString());
						// Stored only; unlike onEvent and eventCustom, no immediate upload is
						// attempted.
						DataCore.getInstance().putRecordInfo(context,
								eventTemp);
					} catch (Exception e) {
						Utils.logger("e", "onEventEnd error", e);
					}

				}

			} else {
				Utils.logger("e", "onEventEnd: onEventStart event_id null");
			}
		}
	}

	/**
	 * 自定义事件 开始 统计
	 * 
	 * @param context
	 *            the context
	 * @param event_id
	 *            the event_id
	 * @param lable
	 *            the lable
	 * @param value
	 *            the value
	 */
	public void onEventStart(Context context, String event_id, String lable,
			long value) {
		synchronized (eventBean) {
			eventBean = EventBean.getInstance();
			// A second start before an end is rejected, keeping the first start's id, label and
			// time.
			if (eventBean.isStartFlag()) {
				Utils.logger("e", "missing NeuService.onEventEnd()");
			} else {

				eventBean.setStartFlag(true);
				eventBean.setEndFlag(false);
				eventBean.setEvent_id(event_id);
				eventBean.setLable(lable);
				eventBean.setStartTime(value);
			}
		}

	}

	/**
	 * 人工 结束页面统计
	 * 
	 * @param context
	 *            the context
	 * @param pageName
	 *            the page name
	 * @param value
	 *            the pause time
	 */
	public void onPageEnd(Context context, String pageName, long value) {
		synchronized (viewBean) {
			viewBean = ViewBean.getInstance();
			// "NeuService.PauseFlag" acts as a wildcard that matches whatever page is current and
			// is reported under the stored name.
			if (viewBean.isPauseFlag()) {
				Utils.logger("e", "missing NeuService.onPageStart()");
			} else if (("NeuService.PauseFlag".equals(pageName) || pageName
					.equals(viewBean.getName()))) {
				synchronized (pageTemp) {
					// With no named page stored, nothing is recorded and the flags stay as they
					// are.
					if (!("".equals(viewBean.getName()))) {
						viewBean.setResumeFlag(false);
						viewBean.setPauseFlag(true);
						viewBean.setEndTime(value);
						try {
							clearTemp(pageTemp);
							if ("NeuService.PauseFlag".equals(pageName)) {
								pageTemp.put("na", viewBean.getName());
							} else {
								pageTemp.put("na", pageName);
							}
							pageTemp.put("ty", "P");
							pageTemp.put("cl", "V");
							pageTemp.put("nu", 1);
							// E.g. started at 500 and ended at 530 gives du 30.
							long duration = value - viewBean.getStartTime();
							pageTemp.put("du", duration);
							pageTemp.put("ti", value);
							Utils.logger(
									"i",
									"onPause out : "
											+ pageTemp
													.toString());
							// Stored only, with no immediate upload.
							DataCore.getInstance().putRecordInfo(context,
									pageTemp);
						} catch (Exception e) {
							Utils.logger("e", "onPageEnd error", e);
						}
					}
				}
			} else {
				Utils.logger("e", "onPageEnd: onPageStart pageName null");
			}
		}
	}

	/**
	 * 人工 开始页面统计
	 * 
	 * @param context
	 *            the context
	 * @param pageName
	 *            the PageName
	 * @param value
	 *            the resume time
	 */
	public void onPageStart(Context context, String pageName, long value) {
		synchronized (viewBean) {
			viewBean = ViewBean.getInstance();
			// A start while one page is still open is rejected without touching the timer.
			if (viewBean.isResumeFlag()) {
				Utils.logger("e", "missing NeuService.onPageEnd()");
			} else {
				long nowTime = System.currentTimeMillis() / 1000;
				// The very first start only records the time, so it can never trigger a new
				// session.
				if (TextUtils.isEmpty(lastPageName) && lastPageTime == 0) {
					lastPageName = pageName;
					lastPageTime = nowTime;
				} else {
					SharedPreferences spPreferences=context.getSharedPreferences("Neusoft_Stat_SDK_SendRem", Context.MODE_PRIVATE);
					// Timeout in seconds: with lastPageTime 100 and now 131, the gap 31 exceeds
					// the default 30, so the index and session are renewed.
					int sessionTimeout=spPreferences.getInt("sessionTimeout", 30);
					if (nowTime - lastPageTime > sessionTimeout) {
						Utils.logger(
								"i",
								"MainService:onPageStart() nvlTime " + (nowTime - lastPageTime)
										+ " sessionTimeout " + sessionTimeout);
						Utils.logger("i",
								"reLoad sessionID and indexID.");
						// The index is reset before the new session is opened through the
						// dispatcher.
						NeuDispatcher.getInstance().setIndexID();
						NeuDispatcher.getInstance().onNewSesssion(context);
					}
					// Every accepted start resets the gap, so it measures time since the last start.
					lastPageTime = nowTime;
				}
				// The wildcard name resumes the previously named page under its stored name; if
				// none is stored, the flags stay unset and a later start is still accepted.
				if ("NeuService.PauseFlag".equals(pageName)) {
					if (!("".equals(viewBean.getName()))) {
						viewBean.setResumeFlag(true);
						viewBean.setPauseFlag(false);
						viewBean.setStartTime(value);
					}
				} else {

					viewBean.setResumeFlag(true);
					viewBean.setPauseFlag(false);
					viewBean.setName(pageName);
					viewBean.setStartTime(value);
				}
				// Custom events sent after this point carry this page name.
				mPageName = viewBean.getName();
			}
		}
	}

	/**
	 * 人工切入页面(Activity)结束统计
	 * 
	 * @param context
	 *            the context
	 * @param value
	 *            the pause time
	 * @param pageName
	 *            the page name
	 */
	public void onPause(Context context, long value, String pageName) {
		synchronized (activityBean) {
			activityBean = ActivityBean.getInstance();
			// A pause is accepted only after a resume, and a null or empty pageName matches
			// whatever activity is current.
			if (activityBean.isPauseFlag()) {
				Utils.logger("e", "missing NeuService.onResume()");
			} else if ((pageName == null || "".equals(pageName) || pageName
					.equals(activityBean.getName()))) {
				// Flags are updated before the try, so the pause counts even if building or
				// storing the record fails.
				synchronized (activityTemp) {
					activityBean.setResumeFlag(false);
					activityBean.setPauseFlag(true);
					activityBean.setEndTime(value);
					try {
						clearTemp(activityTemp);
						activityTemp.put("ty", "P");
						activityTemp.put("cl", "A");
						activityTemp.put("nu", 1);
						// With no stored name, the name is taken from the activity's short class
						// name after the last dot, e.g. ".ui.MainActivity" gives "MainActivity"; a
						// context that is not an Activity throws and is logged.
						if ("".equals(activityBean.getName())) {
							StringBuilder name = new StringBuilder();
							name.append(((Activity) context)
									.getComponentName().getShortClassName());
							if (name.indexOf(".") != -1) {
								activityTemp.put("na", name
										.substring(name.lastIndexOf(".") + 1));
							} else {
								activityTemp.put("na", name.toString());
							}
						} else {
							activityTemp.put("na", activityBean.getName());
						}
						// Duration in the caller's units, end value minus the start value set by
						// onResume.
						long duration = value - activityBean.getStartTime();
						activityTemp.put("du", duration);
						activityTemp.put("ti", value);
						Utils.logger(
								"i",
								"onPause out : "
										+ activityTemp
												.toString());
						DataCore.getInstance().putRecordInfo(context,
								activityTemp);

					} catch (Exception e) {

						Utils.logger("e", "onPause error", e);
					}

				}

			} else {
				Utils.logger("e", "onPause: onResume pageName null");
			}
		}
	}

	/**
	 * 人工切入页面(Fragment inner activity)结束统计
	 * 
	 * @param fragment
	 *            the fragment
	 * @param value
	 *            the value
	 * @param pageName
	 *            the page name
	 */
	public void onPause(android.support.v4.app.Fragment fragment, long value,
			String pageName) {
		// Shares fragmentBean with the Object overloads, so a pause from any fragment overload
		// pairs with a resume from any other.
		synchronized (fragmentBean) {
			fragmentBean = FragmentBean.getInstance();
			if (fragmentBean.isPauseFlag()) {
				Utils.logger("e", "missing NeuService.onResume()");
			} else if ((pageName == null || "".equals(pageName) || pageName
					.equals(fragmentBean.getName()))) {
				synchronized (fragmentTemp) {
					fragmentBean.setResumeFlag(false);
					fragmentBean.setPauseFlag(true);
					fragmentBean.setEndTime(value);
					try {
						clearTemp(fragmentTemp);
						fragmentTemp.put("ty", "P");
						fragmentTemp.put("cl", "F");
						fragmentTemp.put("nu", 1);
						if ("".equals(fragmentBean.getName())) {
							StringBuilder name = new StringBuilder();
							// Without a stored name, the hosting activity's class name is used,
							// not the fragment's.
							name.append(fragment.getActivity()
									.getComponentName().getShortClassName());
							if (name.indexOf(".") != -1) {
								fragmentTemp.put("na", name
										.substring(name.lastIndexOf(".") + 1));
							} else {
								fragmentTemp.put("na", name.toString());
							}
						} else {
							fragmentTemp.put("na", fragmentBean.getName());
						}
						long duration = value - fragmentBean.getStartTime();
						fragmentTemp.put("du", duration);
						fragmentTemp.put("ti", value);
						Utils.logger("i",
								"onPause out : "
										+ fragmentTemp.toString());
						// Stored against the fragment's activity, which must be attached, as the
						// context.
						DataCore.getInstance().putRecordInfo(
								fragment.getActivity(), fragmentTemp);

					} catch (Exception e) {
						Utils.logger("e", "onPause error", e);
					}

				}

			} else {
				Utils.logger("e", "onPause onResume null");
			}
		}
	}

	/**
	 * Calls a public no-argument getActivity on the object by reflection; any failure, including a
	 * null object, a missing method or a non-Context result, yields null.
	 */
	static Context getContext(Object object) {
		Context context = null;
		try {
			Class<?> c = object.getClass();
			Method method = c.getMethod("getActivity", new Class[] {});
			context = (Context) method.invoke(object, new Object[] {});
			return context;
		} catch (Throwable e) {
		}
		return context;
	}

	/**
	 * 自定义切入页面结束统计
	 * 
	 * @param object
	 *            the object
	 * @param value
	 *            the pause time
	 * @param pageName
	 *            the page name
	 */
	public void onPause(Object object, long value, String pageName) {

		// A null context means the object has no usable getActivity, and nothing is recorded.
		Context context = getContext(object);

		if (context == null) {
			Utils.logger("e", "onResume parameter is not legitimate!");
		} else {
			synchronized (fragmentBean) {
				fragmentBean = FragmentBean.getInstance();
				if (fragmentBean.isPauseFlag()) {
					Utils.logger("e", "missing  NeuService.onResume()");
				} else if ((pageName == null || "".equals(pageName) || pageName
						.equals(fragmentBean.getName()))) {
					synchronized (fragmentTemp) {
						fragmentBean.setResumeFlag(false);
						fragmentBean.setPauseFlag(true);
						fragmentBean.setEndTime(value);
						try {
							clearTemp(fragmentTemp);
							fragmentTemp.put("ty", "P");
							fragmentTemp.put("cl", "F");
							fragmentTemp.put("nu", 1);

							if ("".equals(fragmentBean.getName())) {
								StringBuilder name = new StringBuilder();
								// The context returned by getActivity is cast to Activity to
								// derive a fallback name.
								name.append(((Activity) context)
										.getComponentName().getShortClassName());
								if (name.indexOf(".") != -1) {
									fragmentTemp
											.put("na",
													name.substring(name
															.lastIndexOf(".") + 1));
								} else {
									fragmentTemp.put("na", name.toString());
								}

							} else {
								fragmentTemp.put("na", fragmentBean.getName());

							}
							long duration = value - fragmentBean.getStartTime();
							fragmentTemp.put("du", duration);
							fragmentTemp.put("ti", value);
							Utils.logger("i",
									"onPause out : "
											+ fragmentTemp.toString());
							DataCore.getInstance().putRecordInfo(context,
									fragmentTemp);
						} catch (Exception e) {
							Utils.logger("e", "onPause error", e);
						}

					}

				} else {
					Utils.logger("e", "onPause onResume pageName null");
				}
			}
		}
	}

	/**
	 * 人工切入页面(Activity)开始统计
	 * 
	 * @param context
	 *            the context
	 * @param value
	 *            the resume time
	 * @param pageName
	 *            the page name
	 */
	public void onResume(Context context, long value, String pageName) {
		// Preferences and session calls use the SDK application context; the argument is only used
		// to derive a page name.
		final Context mContext = NeuSdkApplication.neuSdkContext();
		// Cleared on every call, even when the resume is then rejected as a duplicate.
		NeuCall.isFinished = false;

		synchronized (activityBean) {
			activityBean = ActivityBean.getInstance();
			if (activityBean.isResumeFlag()) {
				Utils.logger("e", "missing NeuService.onPause()");
			} else {

				activityBean.setResumeFlag(true);
				activityBean.setPauseFlag(false);
				// Without a page name, the activity's short class name after the last dot is used.
				if (pageName == null || "".equals(pageName)) {
					StringBuilder name = new StringBuilder();
					name.append(((Activity) context).getComponentName()
							.getShortClassName());
					String shortName;
					if (name.indexOf(".") != -1) {
						shortName = name.substring(name.lastIndexOf(".") + 1);
					} else {
						shortName = name.toString();
					}

					activityBean.setName(shortName);
				} else {
					activityBean.setName(pageName);
				}
				mPageName = activityBean.getName();
				// Start time the matching onPause subtracts to get the duration.
				activityBean.setStartTime(value);

				long nowTime = System.currentTimeMillis() / 1000;
				if (TextUtils.isEmpty(lastPageName) && lastPageTime == 0) {
					lastPageName = activityBean.getName();
					lastPageTime = nowTime;
				} else {
					// Returning from the background consumes the flag and restarts the timer
					// without a timeout check, so that return never opens a new session.
					if (NeuDispatcher.isFromBk) {
						NeuDispatcher.isFromBk = false;
						lastPageTime = nowTime;
					} else {
						
						SharedPreferences spPreferences=mContext.getSharedPreferences("Neusoft_Stat_SDK_SendRem", Context.MODE_PRIVATE);
						int sessionTimeout=spPreferences.getInt("sessionTimeout", 30);
						// E.g. a previous resume 45 seconds ago with the default 30 starts a new
						// session.
						if (nowTime - lastPageTime > sessionTimeout) {
							Utils.logger(
									"i",
									"MainService:onResume(Context) nvlTime "
											+ (nowTime - lastPageTime)
											+ " sessionTimeout "
											+ sessionTimeout);
							Utils.logger("i",
									"reLoad sessionID and indexID.");
							NeuDispatcher.getInstance().setIndexID();
							NeuDispatcher.getInstance().onNewSesssion(
									mContext);
							lastPageTime = nowTime;
							// Only the "SESSIONID_CHANG" strategy triggers an upload on a new
							// session; the default is "APP_START".
							String sendStrategy=spPreferences.getString("sendStrategy", "APP_START");
							if ("SESSIONID_CHANG".equals(sendStrategy)) {
								NeuDispatcher.getInstance().onUpload(mContext,
										false);
							}

						}
						// Set in every non-background case, so the gap always measures time since
						// the previous accepted resume.
						lastPageTime = nowTime;
					}
				}
			}
		}
	}

	/**
	 * 人工开始统计Fragment 和inner activity页面
	 * 
	 * @param fragment
	 *            the fragment
	 * @param value
	 *            the value
	 * @param pageName
	 *            the page name
	 */
	public void onResume(android.support.v4.app.Fragment fragment, long value,
			String pageName) {
		NeuCall.isFinished = false;
		synchronized (fragmentBean) {
			fragmentBean = FragmentBean.getInstance();
			if (fragmentBean.isResumeFlag()) {
				Utils.logger("e", "missing NeuService.onPause()");
			} else {
				fragmentBean.setResumeFlag(true);
				fragmentBean.setPauseFlag(false);
				if (pageName == null || "".equals(pageName)) {
					// Without a page name, the class name after the last dot is used, e.g.
					// "com.app.HomeFragment" gives "HomeFragment"; a nested class keeps its "$"
					// part.
					String name = fragment.getClass().getName().toString();
					name = name.substring(name.lastIndexOf(".") + 1);
					fragmentBean.setName(name);
				} else {
					fragmentBean.setName(pageName);
				}
				mPageName = fragmentBean.getName();
				fragmentBean.setStartTime(value);

				long nowTime = System.currentTimeMillis() / 1000;
				if (TextUtils.isEmpty(lastPageName) && lastPageTime == 0) {
					lastPageName = fragmentBean.getName();
					lastPageTime = nowTime;
				} else {
					if (NeuDispatcher.isFromBk) {
						NeuDispatcher.isFromBk = false;
						lastPageTime = nowTime;
					} else {
						// Session checks go through the SDK application context, not the fragment.
						SharedPreferences spPreferences=NeuSdkApplication.neuSdkContext().getSharedPreferences("Neusoft_Stat_SDK_SendRem", Context.MODE_PRIVATE);
						int sessionTimeout=spPreferences.getInt("sessionTimeout", 30);
						if (nowTime - lastPageTime > sessionTimeout) {
							Utils.logger(
									"i",
									"MainService:onResume(Fragment) nvlTime "
											+ (nowTime - lastPageTime)
											+ " sessionTimeout "
											+ sessionTimeout);
							Utils.logger("i",
									"reLoad sessionID and indexID.");
							NeuDispatcher.getInstance().setIndexID();
							NeuDispatcher.getInstance().onNewSesssion(
									NeuSdkApplication.neuSdkContext());
							lastPageTime = nowTime;
							String sendStrategy=spPreferences.getString("sendStrategy", "APP_START");
							if ("SESSIONID_CHANG".equals(sendStrategy)) {
								NeuDispatcher.getInstance().onUpload(
										NeuSdkApplication.neuSdkContext(),
										false);
							}
						}
						lastPageTime = nowTime;
					}
				}
			}
		}
	}

	/**
	 * Unlike onPause(Object), the context comes from the SDK application, so the object itself is
	 * used only for its class name.
	 */
	public void onResume(Object object, long value, String pageName) {
		NeuCall.isFinished = false;
		 Context context = NeuSdkApplication.neuSdkContext();

		if (context == null) {
			Utils.logger("e", "onResume parameter is not legitimate!");
		} else {

			synchronized (fragmentBean) {
				fragmentBean = FragmentBean.getInstance();
				if (fragmentBean.isResumeFlag()) {
					Utils.logger("e", "missing NeuService.onPause()");
				} else {
					fragmentBean.setResumeFlag(true);
					fragmentBean.setPauseFlag(false);
					if (pageName == null || "".equals(pageName)) {
						// Same naming rule as the Fragment overload, applied to any object's
						// class.
						String name = object.getClass().getName().toString();
						name = name.substring(name.lastIndexOf(".") + 1);
						fragmentBean.setName(name);
					} else {
						fragmentBean.setName(pageName);
					}
					mPageName = fragmentBean.getName();
					fragmentBean.setStartTime(value);

					long nowTime = System.currentTimeMillis() / 1000;
					if (TextUtils.isEmpty(lastPageName) && lastPageTime == 0) {
						lastPageName = fragmentBean.getName();
						lastPageTime = nowTime;
					} else {
						if (NeuDispatcher.isFromBk) {
							NeuDispatcher.isFromBk = false;
							lastPageTime = nowTime;
						} else {
							SharedPreferences spPreferences=context.getSharedPreferences("Neusoft_Stat_SDK_SendRem", Context.MODE_PRIVATE);
							int sessionTimeout=spPreferences.getInt("sessionTimeout", 30);
							if (nowTime - lastPageTime > sessionTimeout) {
								Utils.logger(
										"i",
										"MainService:onResume(Object) nvlTime "
												+ (nowTime - lastPageTime)
												+ " sessionTimeout "
												+ sessionTimeout);
								Utils.logger("i",
										"reLoad sessionID and indexID.");
								NeuDispatcher.getInstance().setIndexID();
								NeuDispatcher.getInstance().onNewSesssion(
										context);
								lastPageTime = nowTime;
								String sendStrategy=spPreferences.getString("sendStrategy", "APP_START");
								if ("SESSIONID_CHANG".equals(sendStrategy)) {
									NeuDispatcher.getInstance().onUpload(
											context, false);
								}
							}
							lastPageTime = nowTime;
						}
					}

				}
			}
		}
	}

	/**
	 * 设置 帐号
	 * 
	 * @param context
	 *            the context
	 * @param account
	 *            the account
	 */
	public void setAccount(Context context, String account) {
		// Kept in memory and persisted through DataCore, which getAccount reads back.
		this.username = account;
		DataCore.getInstance().saveUsername(context, username);

		Utils.logger("e", "setAccount out : " + username);
	}

	/**
	 * 将当前时间记为上次页面统计时间
	 */
	public void setLastTime() {
		// Marks now as the last page time, so a resume within sessionTimeout seconds keeps the
		// current session.
		this.lastPageTime = System.currentTimeMillis() / 1000;
	}

	private void clearTemp(JSONObject temp) {
		// 不清空，后续 put 会覆盖同名键
	}
}
