/*
 * Click listener that makes GiftsActivity's own product the selected item and requests gift info
 * for that product's id.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftsDefaultClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftsActivity activity;

    GiftsDefaultClickListener(GiftsActivity giftsActivity) {
        this.activity = giftsActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3421, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // selectedItem is set before the request, so it already holds the product when
        // requestGiftInfo runs; GiftsItemClickListener fills the same field from a view tag
        // instead.
        this.activity.selectedItem = this.activity.product;
        this.activity.requestGiftInfo(this.activity.product.id);
        NBSActionInstrumentation.onClickEventExit();
    }
}
