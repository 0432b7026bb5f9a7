/*
 * A title and fid with a program array of MicroCommunityTabInfo tabs.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MicroCommunityData_V1 implements Serializable{

    public String title;
    public String fid;
    public MicroCommunityTabInfo[] program;

}
