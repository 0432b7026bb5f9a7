/*
 * Status and message with a MicroCommunityData_V1 array and, unlike MicroCommunityResponse, no
 * paging field.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MicroCommunityResponse_V1 implements Serializable {

    public String status;
    public String message;
    public MicroCommunityData_V1[] data;

}
