package com.belnofen.common.model.http.base;

import java.io.Serializable;

/**
 * Base of the payload types; each declares its own fields.
 */
public class BaseResponse implements Serializable {
}
