/*
 * Empty common supertype for the event classes in this package.
 */
package com.belnofen.common.model.event;

public class BaseEvent {
}
