/*
 * Holds a single int position, read and written through a getter and setter, which starts at 0.
 */
package com.galtavia.yingpu.bean.communityBean;

public class HomePosition {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
