/*
 * One tab's title, image and fid strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MicroCommunityTabInfo implements Serializable {

    public String title;
    public String image;
    public String fid;

}
