package com.belvenix.report.models;

public class Privacy extends BaseObject {
	private static final long serialVersionUID = 1L;
	private int isPublic;

	public int getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(int isPublic) {
		this.isPublic = isPublic;
	}
}
