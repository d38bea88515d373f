/*
 * Item interceptor that logs a tracking event after each bind of an item implementing
 * TrackableItem, tagged with the page ID of the hosting NormalActivity. Other items are ignored,
 * and nothing happens before binding.
 */
package com.dangdang.business.vh.common.listener;

import android.content.Context;

import com.dangdang.business.vh.common.TrackableItem;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClickTracker<T> implements ItemInterceptor<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * Stays 0 when the context is not a NormalActivity, so events are then logged with page 0.
     */
    private int pageId;

    public ClickTracker(Context context) {
        this.context = context;
        if (context instanceof NormalActivity) {
            pageId = ((NormalActivity) context).getPageID();
        }
    }

    @Override
    public void beforeBind(int position, T item) {
    }

    @Override
    public final void afterBind(DDCommonVH vh, int position, T item) {
        if (PatchProxy.proxy(new Object[]{vh, position, item}, this, changeQuickRedirect, false, 2554, new Class[]{DDCommonVH.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs on every bind, so a row that is rebound while scrolling logs again.
        if (item instanceof TrackableItem) {
            AppLogger.logEvent(context, pageId, 6403, "", "", 0, ((TrackableItem) item).getTrackingInfo());
        }
    }
}
