package com.galtavia.yingpu.data;

/**
 *
 * 专栏类型中定义足够多的数据种类
 */

public class CommonType {
    /**
     * 99
     */
    public static final String  KanDaCa="99";
}
