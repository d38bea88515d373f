/*
 * Handles a tap on a product by asking the adapter's product action handler to act on the holder's
 * item with the value 1 and an empty string, passing a SingleProductCallbackOne that later feeds
 * the result through the stored MixViewFiller into the stored BoutiqueGridAdapter. The click only
 * starts the action; the product view changes when the handler calls back. The Zero and Two
 * listeners differ only in the value passed (0 or 2) and their callback class.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.utils.MixViewFiller;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductClickListenerOne implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixAdapter adapter;
    final MixAdapter.MixItemHolder group;
    final MixViewFiller helper;
    final BoutiqueGridAdapter product;

    ProductClickListenerOne(MixAdapter adapter, MixAdapter.MixItemHolder mixItemHolder, MixViewFiller cartHelper, BoutiqueGridAdapter productItem2) {
        this.adapter = adapter;
        this.group = mixItemHolder;
        this.helper = cartHelper;
        this.product = productItem2;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the proxy reports isSupported, another implementation handled the tap and no product
        // action is started.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 666, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The callback holds this listener and reads its helper and product fields when the
            // result arrives, so those fields must be set here.
            this.adapter.productActionHandler.performAction(this.group.item, 1, "", new SingleProductCallbackOne(this));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
