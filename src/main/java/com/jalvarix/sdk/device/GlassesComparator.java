/*
 * Orders GlassesItem objects for sorting: for device type "4" or "5", one item with a fixed
 * display name goes to the front, and all other items are ordered by category, then product name,
 * then glasses name, using String.compareTo.
 */
package com.jalvarix.sdk.device;

import java.util.Comparator;

import com.jalvarix.sdk.glasses.GlassesItem;

class GlassesComparator implements Comparator {
	final String deviceType;
	final GlassesKeyGenerator owner;
	
	GlassesComparator(GlassesKeyGenerator conf, String type){
		owner = conf;
		deviceType = type;
	}
	

	public int compare(Object o1, Object o2) {
		GlassesItem item1 = (GlassesItem) o1;
		GlassesItem item2 = (GlassesItem) o2;
		return compareItems((GlassesItem) item1, (GlassesItem) item2);
	}

	public int compareItems(GlassesItem item1, GlassesItem item2) {
		
		int result = -1;

		String category1 = item1.getCategory();
		String productname1 = item1.getProductName();
		String glassname1 = item1.getGlassesName();
		
		
		
		String category2 = item2.getCategory();
		String productname2 = item2.getProductName();
		String glassname2 = item2.getGlassesName();
		
		
		String displayName1 = item1.getDisplayName();
		String displayName2 = item2.getDisplayName();
		
		// The pinned-name check on item1 runs before the one on item2, so an item with that
		// display name sorts ahead of any other item it is compared with.
		if("4".equals(this.deviceType)){
			
			if("\u9b54\u955cVR box".equals(displayName1)){
				return -1;
			}
			if ("\u9b54\u955cVR box".equals(displayName2)){
				
				return 1;
			}
		}else if("5".equals(this.deviceType)){
			
			if("\u9b54\u955cMoke".equals(displayName1)){
				return -1;
			}
			if ("\u9b54\u955cMoke".equals(displayName2)){
				
				return 1;
			}
		}
		
		// Keys are compared in priority order; for example, categories "A" and "B" give a negative
		// result before any name is read. A null category or name throws NullPointerException.
		if(category1.compareTo(category2)== 0){
				
			if(productname1.compareTo(productname2)==0){
				//如果相同，则比较眼镜的名称
				
				result = glassname1.compareTo(glassname2);
			}else{
				result = productname1.compareTo(productname2);
			}
		}else{
			
			result = category1.compareTo(category2);
		}
		
		return result;
	}
}
