package com.belvenix.report.models;

/**
 * Event type entry; the id constructor only sets the id through BaseObject.
 */
public class EventType extends BaseObject {

	private static final long serialVersionUID = -6341989132893291838L;
	
	public EventType() {
		
	}
	
	public EventType(String id) {
		this.setId(id);
	}

}
