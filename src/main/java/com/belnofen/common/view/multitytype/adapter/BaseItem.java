/*
 * Common Serializable base for list items; it adds no members.
 */
package com.belnofen.common.view.multitytype.adapter;

import java.io.Serializable;

public class BaseItem implements Serializable {
}
