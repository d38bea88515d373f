/*
 * Logs an event with the owner's logId, code 6403 and the item's sectionTitle each time the
 * compact banner selects a page, unless the owner has tracking turned off.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.Banner;

public final class CompactGalleryPageChangeListener implements Banner.PositionListener {

    final CompactImageGalleryBinder owner;
    final FloorSection item;
    final Context context;

    CompactGalleryPageChangeListener(final CompactImageGalleryBinder owner, final FloorSection item, final Context context) {
        this.owner = owner;
        this.item = item;
        this.context = context;
    }

    @Override
    public final void onPositionSelected(final int position) {
        // trackingEnabled is set by the owner's onStateChanged and set back to true on each
        // resetViews.
        if (!owner.trackingEnabled) {
            return;
        }
        // position is used directly as an index into floor.items, so it has to be the item index
        // and not a looped pager index.
        FloorItem item = this.item.items.get(position);
        DebugLog.logEventDetailed(context,
                owner.logId,
                6403,
                "",
                "",
                0, item.sectionTitle);
    }
}
