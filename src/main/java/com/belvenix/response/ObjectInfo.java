/*
 * Base for NewsAd, NewsImage and NewsNewsInfo_YSZ, giving each an int subType that starts at 0.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ObjectInfo implements Serializable {
	/**
	 * No serialVersionUID is declared, so adding or changing a field here alters the computed
	 * default and breaks reading subclass instances serialized before the change.
	 */
	public int subType = 0;
}
