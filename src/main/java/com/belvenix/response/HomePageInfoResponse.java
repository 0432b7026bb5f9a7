/*
 * Groups a status and message with a HomePageData array, a background image string, a GongGaoData
 * array, one ADData object and a HomePageTheme array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class HomePageInfoResponse implements Serializable {

    public String status;
    public String message;
    public HomePageData[] lunbo;
    public String bgimage;
    public GongGaoData[] gonggao;
    public ADData ad;
    public HomePageTheme[] theme;
}
