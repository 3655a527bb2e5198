/*
 * Declares a public class with no fields or methods.
 */
package com.belnofen.common.common.order.statehandle;

public class OrderListStateHandle {
}
