/*
 * Area entry; the id constructor only sets the id through BaseObject.
 */
package com.belvenix.report.models;

public class Area extends BaseObject {
	private static final long serialVersionUID = 6770091881396313151L;
	public Area() {
		
	}
	public Area(String id) {
		this.setId(id);
	}
}
