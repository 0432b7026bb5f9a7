/*
 * Holds the state of one view, namely its name, resume and pause flags, and start and end times,
 * in a single eagerly created instance reached through getInstance. Every caller shares and
 * overwrites the same fields, with no locking.
 */
package com.neusoft.sdk.bean;

/**
 * 每个view的参数
 */

public class ViewBean {
	private static ViewBean view = new ViewBean();

	private String name = "";
	private boolean resumeFlag = false;
	private boolean pauseFlag = false;
	/**
	 * Both times default to 1 until a setter stores a real value.
	 */
	private long startTime = 1L;
	private long endTime = 1L;

	private ViewBean() {
		super();
	}

	public static ViewBean getInstance() {
		return view;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getName() {
		return name;
	}

	public long getStartTime() {
		return startTime;
	}

	public boolean isPauseFlag() {
		return pauseFlag;
	}

	public boolean isResumeFlag() {
		return resumeFlag;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPauseFlag(boolean pauseFlag) {
		this.pauseFlag = pauseFlag;
	}

	public void setResumeFlag(boolean resumeFlag) {
		this.resumeFlag = resumeFlag;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

}
