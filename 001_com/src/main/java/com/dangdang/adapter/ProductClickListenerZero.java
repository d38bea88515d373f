/*
 * Handles a tap on a product by asking the adapter's product action handler to act on the holder's
 * item with the value 0 and an empty string, passing a SingleProductCallbackZero that later writes
 * the result into the stored BoutiqueGridAdapter through the stored MixViewFiller. The tap only
 * starts the action; the view updates when the handler calls back. The One and Two listeners
 * differ only in the value passed and the callback class.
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
public final class ProductClickListenerZero implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixAdapter adapter;
    final MixAdapter.MixItemHolder group;
    final MixViewFiller helper;
    final BoutiqueGridAdapter product;

    ProductClickListenerZero(MixAdapter adapter, MixAdapter.MixItemHolder mixItemHolder, MixViewFiller cartHelper, BoutiqueGridAdapter productItem2) {
        this.adapter = adapter;
        this.group = mixItemHolder;
        this.helper = cartHelper;
        this.product = productItem2;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the proxy reports isSupported, another implementation has handled the tap and no
        // product action is started.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 664, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The callback keeps a reference to this listener and reads its helper and product
            // fields when the result comes back.
            this.adapter.productActionHandler.performAction(this.group.item, 0, "", new SingleProductCallbackZero(this));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
