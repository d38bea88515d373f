/*
 * Row that wraps a FloorItem and is tagged with row type -9997 in its constructor.
 */
package com.dangdang.buy2.redorder.model;

import com.dangdang.business.vh.item.FloorItem;

public final class RedOrderFloorItem extends RedOrderItem {
    public FloorItem floorItem;

    public RedOrderFloorItem() {
        type = -9997;
    }
}
