package com.dangdang.buy2.magicproduct.model;

import com.dangdang.business.vh.floor.FloorModel;

/**
 * Pairs a floor model with its position. Both start unset, as 0 and null.
 */
public class HolderBinding {
    private int index;
    private FloorModel holder;

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setHolder(FloorModel holder) {
        this.holder = holder;
    }

    public final int getIndex() {
        return index;
    }

    public final FloorModel getHolder() {
        return holder;
    }
}
