/*
 * Integer codes 1 to 5 for player states: play, pause, prepare, destroy and reset.
 */
package com.galtavia.yingpu.fragment.event;

/**
 * 枚举播放器状态
 */
public class PlayerState {

    public static final int STATUE_PLAY = 1;



    public static final int STATUE_PAUSE = 2;

    public static final int STATUE_PREPARE = 3;
    public static final int STATUE_DESTROY = 4 ;
    public static final int STATUE_RESET=5;
}
