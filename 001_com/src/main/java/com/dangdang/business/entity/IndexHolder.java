/*
 * Mutable holder for one int index, starting at 0 until setIndex is called.
 */
package com.dangdang.business.entity;

/**
 * IndexHolder
 * <p>
 * 索引保持者
 */
public class IndexHolder {

    private int index;

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
