/*
 * Content type entry; the id constructor only sets the id through BaseObject.
 */
package com.belvenix.report.models;

public class ContentType extends BaseObject {
	private static final long serialVersionUID = 7125884839041936545L;

	public ContentType() {
		
	}
	
	public ContentType(String id) {
		this.setId(id);
	}

}
