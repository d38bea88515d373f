/*
 * Mutable holder for a single int position that starts at 0 and is read and written through its
 * getter and setter.
 */
package com.dangdang.buy2.pintuan.model;

/**
 * 索引容器.
 *
 */
public class PositionHolder {

    private int position = 0;

    public PositionHolder(){
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
