/*
 * Holds one event's identifier, label, start and end flags and times, and count in a single
 * eagerly created instance returned by getInstance. All callers share and overwrite these fields
 * without locking, so only one event's values are held at a time.
 */
package com.neusoft.sdk.bean;

/**
 * 每个事件参数
 */

public class EventBean {
	private static EventBean view = new EventBean();

	private String event_id = "";// 事件标识
	private String lable = "";// 事件标签
	private boolean startFlag = false;
	private boolean endFlag = false;
	private long startTime = 1L;
	private long endTime = 1L;
	/**
	 * Count defaults to 1 and changes only through setNum.
	 */
	private int num = 1;// 事件次数

	private EventBean() {
		super();
	}

	public static EventBean getInstance() {
		return view;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getEvent_id() {
		return event_id;
	}

	public String getLable() {
		return lable;
	}

	public int getNum() {
		return num;
	}

	public long getStartTime() {
		return startTime;
	}

	public boolean isEndFlag() {
		return endFlag;
	}

	public boolean isStartFlag() {
		return startFlag;
	}

	public void setEndFlag(boolean endFlag) {
		this.endFlag = endFlag;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setEvent_id(String event_id) {
		this.event_id = event_id;
	}

	public void setLable(String lable) {
		this.lable = lable;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setStartFlag(boolean startFlag) {
		this.startFlag = startFlag;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

}
