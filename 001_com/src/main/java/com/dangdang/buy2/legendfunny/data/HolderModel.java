package com.dangdang.buy2.legendfunny.data;

import com.dangdang.business.vh.floor.FloorModel;

/**
 * Wraps a FloorModel for the list. viewType2 stays 0 until it is assigned.
 */
public final class HolderModel extends BaseModel {
    public FloorModel viewHolder;
    public int viewType2;

    public HolderModel(FloorModel holder) {
        this.viewHolder = holder;
        this.position = -9997;
    }
}
