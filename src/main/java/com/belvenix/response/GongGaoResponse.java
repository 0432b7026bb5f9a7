package com.belvenix.response;

import java.io.Serializable;

public class GongGaoResponse implements Serializable {
    public String status;
    public String message;
    public ShopListPageInfo info;
    public GongGaoData[] data;
}
