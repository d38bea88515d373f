/*
 * Click handler for a product message's product area. It calls loadProductDetail on its
 * MessageProductVH, which reports the click and then opens the product.
 */
package com.dangdang.buy2.messagecenter.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductClickListener implements android.view.View.OnClickListener{
    public static ChangeQuickRedirect patchRedirect;
    final MessageProductVH owner;

    ProductClickListener(MessageProductVH messageProductVH) {
        owner = messageProductVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the patch proxy handles the click, the instrumentation span is closed and the holder
        // is not called.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17038, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }


        owner.loadProductDetail();
        NBSActionInstrumentation.onClickEventExit();
    }
}
