/*
 * Category entry; the id constructor only sets the id through BaseObject.
 */
package com.belvenix.report.models;

public class Category extends BaseObject {

	private static final long serialVersionUID = -8790387728248954309L;

	public Category(){}
	
	public Category(String id){
		this.setId(id);
	}

}
