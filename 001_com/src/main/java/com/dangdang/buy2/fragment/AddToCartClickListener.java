/*
 * Click handler for the add-to-cart button of one collection row, bound to the row position when
 * the row is built. It reads the wish at that position from the fragment's wishList. It hands the
 * wish to fragment.addToCart only when its stock_quantity is not zero and it is not an ebook.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.helper.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AddToCartClickListener implements View.OnClickListener {
   
    public static ChangeQuickRedirect redirect = null;

    final MyCollectionProductFragment.ItemHolder holder;
    final int position;

    AddToCartClickListener(MyCollectionProductFragment.ItemHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Every way out of onClick calls onClickEventExit and trackViewOnClick, so each enter call
        // is paired with an exit.
        NBSActionInstrumentation.onClickEventEnter(view,this);

        if (PatchProxy.proxy(new Object[] { view }, this, redirect, false, 12995, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // A wish with a stock_quantity of zero is skipped entirely, so the click then has no
        // effect beyond tracking.
        if (this.holder.fragment.wishList.get(position).stock_quantity != 0) {
            if (this.holder.fragment.wishList.get(position).is_ebook) {
                AppConfig.isAvailable();
            } else {
                this.holder.fragment.addToCart(this.holder.fragment.wishList.get(position));
            }
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
