/*
 * Empty serializable base type for request parameter objects.
 */
package com.belnofen.common.model.http.base;

import java.io.Serializable;

public class BaseParam implements Serializable {
}
