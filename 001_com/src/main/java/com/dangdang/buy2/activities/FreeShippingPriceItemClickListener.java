/*
 * Handles a tap on a price-range item in the free-shipping screen. It reads the tapped
 * PriceRangeInfo from the activity's priceRangeAdapter and asks the activity to load products for
 * that range's priceType. It then marks the same priceType as selected in the adapter and stores
 * it in pendingPid.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.model.PriceRangeInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class FreeShippingPriceItemClickListener implements OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final FreeShippingActivity activity;

    FreeShippingPriceItemClickListener(FreeShippingActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemClick(View view, int viewType, int position) {
        // If the Robust patch proxy reports that it handled the call, the rest of the method is
        // skipped.
        if (PatchProxy.proxy(new Object[]{view, new Integer(viewType), new Integer(position)}, this, patchRedirect, false, 3313,
                new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The bounds check drops positions such as -1 or getCount() before getItem is called, so
        // nothing is loaded or selected for them.
        if (position >= 0 && position < activity.priceRangeAdapter.getCount()) {
            PriceRangeInfo priceRangeInfo = (PriceRangeInfo) activity.priceRangeAdapter.getItem(position);
            activity.loadProductsByRange(priceRangeInfo.priceType);
            activity.priceRangeAdapter.setSelectedPriceType(priceRangeInfo.priceType);
            // pendingPid records the last chosen priceType after the request is sent.
            activity.pendingPid = priceRangeInfo.priceType;
        }
    }
}
