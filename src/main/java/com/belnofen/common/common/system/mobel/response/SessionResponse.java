/*
 * Response type that declares no members beyond those of BaseResponse.
 */
package com.belnofen.common.common.system.mobel.response;

import com.belnofen.common.model.http.base.BaseResponse;

public class SessionResponse extends BaseResponse {
}
