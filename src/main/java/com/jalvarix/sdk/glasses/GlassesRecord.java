/*
 * Serializable record of one glasses entry whose fields are set only by its constructor. Only the
 * glasses name, key and ID can be read back; id, name and productKey are stored but have no
 * getters.
 */
package com.jalvarix.sdk.glasses;

import java.io.Serializable;

/**
 * 眼镜记录实体类
 */
public class GlassesRecord implements Serializable {

	private String name,id;
	
	private String glassesName;
	
	private String productKey;
	private String glassesKey;

	private String glassesId;
	
	public GlassesRecord(String id, String name, String glassesName,
			String productKey, String glassesKey, String glassesId) {
		super();
		this.id = id;
		this.name = name;
		this.glassesName = glassesName;
		this.productKey = productKey;
		this.glassesKey = glassesKey;
		this.glassesId = glassesId;
	}
	public String getGlassesName() {
		return glassesName;
	}
	public String getGlassesKey() {
		return glassesKey;
	}
	public String getGlassesId() {
		return glassesId;
	}
}
