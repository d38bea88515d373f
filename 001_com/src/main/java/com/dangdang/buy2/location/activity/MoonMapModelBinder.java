/*
 * Tells the activity's list adapter that every row, at any position, uses the MoonMapVH view
 * holder with the single item type 0, and passes each row's data on as an AddressInfo.
 */
package com.dangdang.buy2.location.activity;

import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.buy2.location.model.AddressInfo;
import com.dangdang.buy2.location.viewholder.MoonMapVH;

/**
 * ModelBinder
 */
public final class MoonMapModelBinder implements ItemBinder {
    final MoonLocationActivity activity;

    MoonMapModelBinder(MoonLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Class<?> bindVHClass(int position) {
        return MoonMapVH.class;
    }

    @Override
    public final Object bindModel(int position, Object data) {
        // The cast throws ClassCastException if the adapter holds any other type of item.
        return (AddressInfo) data;
    }

    @Override
    public final int getItemType(int position, Object data) {
        return 0;
    }
}
