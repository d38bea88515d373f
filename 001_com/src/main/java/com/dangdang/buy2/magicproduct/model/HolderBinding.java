/*
 * Plain holder that pairs a floor position index with the FloorItem bound at that position.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.business.vh.item.FloorItem;

public class HolderBinding {
    private int index;
    private FloorItem holder;

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setHolder(FloorItem holder) {
        this.holder = holder;
    }

    public final int getIndex() {
        return index;
    }

    public final FloorItem getHolder() {
        return holder;
    }
}
