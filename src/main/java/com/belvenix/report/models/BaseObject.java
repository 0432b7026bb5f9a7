package com.belvenix.report.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseObject implements Serializable {
	private static final long serialVersionUID = 1L;
	@SerializedName(value = "id", alternate = {"value"})
	private String id;
	@SerializedName(value = "name", alternate = {"description"})
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
