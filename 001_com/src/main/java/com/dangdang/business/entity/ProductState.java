/*
 * Holds a count and a label. The count can only be read or reset to 1, and the label is freely
 * settable.
 */
package com.dangdang.business.entity;

/**
 * ProductState
 * <p>
 * 计数与标签状态
 */
public class ProductState {

    private int count;

    private String label;

    public final int getCount() {
        return count;
    }

    /**
     * Resets to 1, not 0; before any reset the count is still the default 0.
     */
    public final void resetCount() {
        count = 1;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }
}
