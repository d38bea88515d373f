package com.dangdang.business.view;

/**
 * Supplies wheel item text by index. For non-cyclic wheels, the item count bounds how far a fling
 * can go.
 */
public abstract interface WheelAdapter {
    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    public abstract int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text
     */
    public abstract String getItem(int index);

    /**
     * Gets maximum item length.
     *
     * @return the maximum item length
     */
    public abstract int getMaxLength();
}
