/*
 * Logs a page impression each time the tall banner selects a page, unless the owning
 * TallBannerStyle has had scrolling turned off through setFlag. The event uses the owner's page id
 * and the selected item's type.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TallBannerSelectListener implements Banner.OnSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TallBannerStyle outer;
    final FloorModule item;
    final Context context;

    TallBannerSelectListener(TallBannerStyle outer, FloorModule item, Context context) {
        this.outer = outer;
        this.item = item;
        this.context = context;
    }

    @Override
    public final void selected(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 16087, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the owner's flag at call time, so setFlag takes effect without replacing the
        // listener.
        if (!outer.scrollEnabled) {
            return;
        }
        // position indexes item.items directly, so it must be below the list size.
        FloorItem floorItem = item.items.get(position);
        AppLogger.logEvent(context, outer.resolvePageId(context), 6403, "", "", 0, floorItem.type);
    }
}
