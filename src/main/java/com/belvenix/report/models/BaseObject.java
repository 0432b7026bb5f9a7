package com.belvenix.report.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 可选标签（区域、类型、分类）：接口中的 value / description 对应 id / name
 */
public class BaseObject implements Serializable {
    @SerializedName("value")
    private String id;
    @SerializedName("description")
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
