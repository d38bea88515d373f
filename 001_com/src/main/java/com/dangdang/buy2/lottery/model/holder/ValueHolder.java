/*
 * Generic box holding one value of type T, its display position, and its index in the data
 * collection. The value and position are read and written only through final accessors, while
 * index is a public field that is set directly.
 */
package com.dangdang.buy2.lottery.model.holder;

import java.util.HashMap;

public class ValueHolder<T extends Object> {
    private T value;
    /**
     * 在界面展示的位置
     */
    protected int position;
    /**
     * 相对于在数据集合中的位置
     */
    public int index;

    private HashMap<String, Object> attributes = new HashMap<String, Object>();

    public final int getPosition() {
        return position;
    }

    public final void setPosition(final int pos) {
        this.position = pos;
    }

    public final void setValue(final T v) {
        this.value = v;
    }

    public final T getValue() {
        return this.value;
    }

}
