/*
 * Click listener that asks an ItemActionHandler to bind an action at index 1 on the stored anchor
 * view, with an empty string and a new ProductSelectCallback1. The callback holds this listener
 * and reaches its productTracker and productAdapter when the result comes back. The fields are
 * therefore package-visible and never reassigned.
 */
package com.dangdang.buy2.callback;

import android.view.View;

import com.dangdang.adapter.BoutiqueGridAdapter;
import com.dangdang.utils.MixViewFiller;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductSelectClick1 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Passed to bindAction in place of the clicked view.
     */
    final View anchorView;
    final BoutiqueGridAdapter productAdapter;
    final ItemActionHandler productPanel;
    final MixViewFiller productTracker;

    ProductSelectClick1(ItemActionHandler handler, View view, MixViewFiller filler, BoutiqueGridAdapter adapter) {
        super();
        productPanel = handler;
        anchorView = view;
        productTracker = filler;
        productAdapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A loaded hot-fix patch handles the click instead
        if(PatchProxy.proxy(new Object[] {
           v
        }, this, patchRedirect, false, 17059, new Class[] {
            View.class
        }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A new ProductSelectCallback1 is created per click. Only the index 1 differs from the
        // matching calls in ProductSelectClick0 and ProductSelectClick2.
        productPanel.bindAction(anchorView, 1, "", new ProductSelectCallback1(this));
        // Runs once bindAction returns, before any result arrives through the callback.
        NBSActionInstrumentation.onClickEventExit();
    }
}
