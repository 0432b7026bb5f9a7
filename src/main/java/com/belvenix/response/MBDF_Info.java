/*
 * Paging data as ints: perpage, page, count and num, each defaulting to 0.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MBDF_Info implements Serializable {

    public int perpage;
    public int page;
    public int count;//总数
    public int num;

}
