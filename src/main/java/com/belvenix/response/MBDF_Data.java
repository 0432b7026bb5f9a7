/*
 * Pairs one MBDF_MainPostInfo with an array of MBDF_GentiePost entries.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MBDF_Data implements Serializable {

    public MBDF_MainPostInfo mainpost;//主贴

    public MBDF_GentiePost[] gentiepost;//跟帖

}
