/*
 * Handles a tap on the get-coupon image: it logs an event with the holder's page id and section
 * type, then passes a FloorWrapper of the holder's page data and current couponData to the index
 * view's addProductData.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.buy2.index.model.FloorWrapper;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GetCouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponSectionHolder holder;

    GetCouponClickListener(CouponSectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16202, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // couponData is null before the first bind and indexView is null when the context is not
        // an IndexDataView; either case skips both the log and the add.
        if (holder.couponData != null && holder.indexView != null) {
            AppLogger.logEvent(holder.getContext(), holder.pageId, 6830, holder.couponData.type);
            holder.indexView.addProductData(new FloorWrapper(holder.pageData, holder.couponData));
        }
    }
}
