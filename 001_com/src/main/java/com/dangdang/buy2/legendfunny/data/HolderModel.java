package com.dangdang.buy2.legendfunny.data;

import com.dangdang.business.vh.item.FloorItem;

/**
 * Wraps a FloorItem for the list. viewType2 stays 0 until it is assigned.
 */
public final class HolderModel extends BaseModel {
    public FloorItem viewHolder;
    public int viewType2;

    public HolderModel(FloorItem holder) {
        this.viewHolder = holder;
        this.position = -9997;
    }
}
