/*
 * Callback handed to the image loader for one row: it keeps the adapter and the row's holder, and
 * when the load ends it changes only the visibility of holder.double11Icon. The drawable passed on
 * success is not used; only the outcome matters.
 */
package com.dangdang.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Top-10 mark of a DiscountCouponAdapter row: shown once its image loads, hidden if loading fails.
 */
public final class MarkIconLoadCallback implements ImageLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscountCouponAdapter adapter;
    final DiscountCouponAdapter.ViewHolder holder;

    MarkIconLoadCallback(DiscountCouponAdapter adapter, DiscountCouponAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // If the static redirect reports the call as handled, the body is skipped and the mark
        // keeps whatever visibility it had.
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 378, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            holder.double11Icon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onLoadFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 379, new Class[0], Void.TYPE).isSupported) {
            // GONE rather than INVISIBLE, so a mark whose image failed takes no room in the row.
            holder.double11Icon.setVisibility(View.GONE);
        }
    }
}
