/*
 * Maps discovery list items to view holders: each item's type field picks the holder class, only
 * type 0 has one (LiveBannerVH) and any other type gives null, and the item itself is returned as
 * the bound model.
 */
package com.dangdang.live.activity;

import com.dangdang.business.discovery2.DiscoveryItem;
import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.live.viewholder.LiveBannerVH;

public final class LiveListVHBinder implements ItemBinder {

    final DDLiveListActivity activity;

    LiveListVHBinder(DDLiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object bindModel(int pos, Object t) {
        // The cast throws ClassCastException for any object that is not a DiscoveryItem.
        return (DiscoveryItem) t;
    }

    @Override
    public final Class<?> bindVHClass(int type) {
        switch (type) {
            case 0:
                return LiveBannerVH.class;
            default:
                return null;
        }
    }


    @Override
    public final int getItemType(int pos, Object t) {
        return ((DiscoveryItem) t).type;
    }


}
