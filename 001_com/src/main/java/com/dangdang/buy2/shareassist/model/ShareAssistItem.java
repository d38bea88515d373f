/*
 * Holds one list row; itemType says which of floor, info or valueHolder the binder passes to the
 * view holder.
 */
package com.dangdang.buy2.shareassist.model;

import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.business.vh.item.RecommendTitleModel;
import com.dangdang.business.vh.floor.ValueHolder;

public class ShareAssistItem {
    public FloorItem floor;
    public ShareAssistInfo info;
    public int itemType;
    public ValueHolder valueHolder;
    public RecommendTitleModel titleModel;
}
