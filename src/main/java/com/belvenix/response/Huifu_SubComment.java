/*
 * Adds an MBDF_SubComment array to the fields inherited from BaseResponse.
 */
package com.belvenix.response;

import com.belvenix.response.base.BaseResponse;

public class Huifu_SubComment extends BaseResponse {

	public MBDF_SubComment[] data;
}
