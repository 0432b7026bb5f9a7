/*
 * Holds status, message, datetime and title strings plus an imagelist array of TuJiData entries.
 */
package com.belvenix.response;

import java.io.Serializable;

//描述一张具体图的图文批量
public class DetailTuWenBean implements Serializable{
    public String status;
    public String message;
    public String datetime;
    public String title;

    public TuJiData[] imagelist;
}
