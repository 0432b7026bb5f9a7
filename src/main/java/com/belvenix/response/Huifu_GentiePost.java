/*
 * Adds an MBDF_GentiePost array to the fields inherited from BaseResponse.
 */
package com.belvenix.response;

import com.belvenix.response.base.BaseResponse;

public class Huifu_GentiePost extends BaseResponse {

	public MBDF_GentiePost[] data;
}
