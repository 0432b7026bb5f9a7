/*
 * Mutable holder for one glasses entry: category, product and glasses names, keys, IDs, display
 * name and a selected flag. GlassesComparator sorts these items by category, product name and
 * glasses name, pinning certain display names first. toString lists names, keys and IDs but leaves
 * out category, display name and the selected flag.
 */
package com.jalvarix.sdk.glasses;

public class GlassesItem {
	
	private String category;
	private String productName;
	private String glassesName;
	private String productKey;
	private String glassesKey;
	
	/**
	 * Starts false for every new item; only setSelected changes it.
	 */
	private boolean selected = false;
	
	private String glassesId;
	
	private String productId;
	private String manufactureId;
	
	private String displayName;
	
	
	
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getGlassesName() {
		return glassesName;
	}
	public void setGlassesName(String glassesName) {
		this.glassesName = glassesName;
	}
	
	
	/**
	 * productKey has a setter but no getter; only toString reads it.
	 */
	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}
	public String getGlassesKey() {
		return glassesKey;
	}
	public void setGlassesKey(String glassesKey) {
		this.glassesKey = glassesKey;
	}
	
	
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public String getGlassesId() {
		return glassesId;
	}
	public void setGlassesId(String glassesId) {
		this.glassesId = glassesId;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getManufactureId() {
		return manufactureId;
	}
	public void setManufactureId(String manufactureId) {
		this.manufactureId = manufactureId;
	}
	
	
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	@Override
	public String toString() {
		// The printed label is GlassesItemMode rather than the class name, so log searches must
		// use that text.
		return "GlassesItemMode{" +
				"ProductName='" + productName + '\'' +
				", GlassesName='" + glassesName + '\'' +
				", productKey='" + productKey + '\'' +
				", glassesKey='" + glassesKey + '\'' +
				", GlassesID='" + glassesId + '\'' +
				", ProductID='" + productId + '\'' +
				", ManufactureID='" + manufactureId + '\'' +
				'}';
	}
}
