package com.dangdang.buy2.legend.bean;

import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.buy2.legendfunny.data.BaseModel;

/**
 * A "guess you like" product the search list shows below its results; its holder binds the
 * floor item it wraps.
 */
public class GuessLikeItem extends BaseModel {
    public FloorItem floorItem;

    public GuessLikeItem(FloorItem floorItem) {
        viewType = -9997;
        this.floorItem = floorItem;
    }
}
