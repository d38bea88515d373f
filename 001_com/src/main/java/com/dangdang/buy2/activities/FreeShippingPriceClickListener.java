/*
 * Price range tap handler for FreeShippingActivity that loads products for the tapped range, marks
 * it selected in the range adapter and stores its priceType in pendingPid.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.model.PriceRangeInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class FreeShippingPriceClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect redirector;
    final FreeShippingActivity activity;

    FreeShippingPriceClickListener(FreeShippingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View itemView, int viewType, int position) {
        if (!PatchProxy.proxy(new Object[]{itemView, viewType, position}, this, redirector, false, 4423, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Positions outside 0 to count minus 1, such as -1, are ignored instead of throwing.
            if (position >= 0 && position < this.activity.priceRangeAdapter.getCount()) {
                PriceRangeInfo item = (PriceRangeInfo) this.activity.priceRangeAdapter.getItem(position);
                // Loading, selecting and pendingPid all use the same priceType, so they always
                // agree on the tapped range.
                this.activity.loadProductsByRange(item.priceType);
                this.activity.priceRangeAdapter.setSelectedPriceType(item.priceType);
                this.activity.pendingPid = item.priceType;
            }

        }
    }
}
