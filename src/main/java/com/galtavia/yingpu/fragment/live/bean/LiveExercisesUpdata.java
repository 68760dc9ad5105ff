/*
 * Declares an empty bean class with no fields or methods.
 */
package com.galtavia.yingpu.fragment.live.bean;

public class LiveExercisesUpdata {
}
