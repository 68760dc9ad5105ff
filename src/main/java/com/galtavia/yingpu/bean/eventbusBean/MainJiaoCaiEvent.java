/*
 * An empty class: an instance holds no state and is told apart from other objects only by its
 * type.
 */
package com.galtavia.yingpu.bean.eventbusBean;

public class MainJiaoCaiEvent {
}
