/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package com.galtavia.yingpu.activity.home.live.event;

public class PublishEvent {
}
