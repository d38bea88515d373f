/*
 * Lowers the quantity shown by ColorSizeFragment by one on each click, reading the fragment's
 * quantity field and writing the new value as text into its quantityInput view.
 */
package com.dangdang.live.colorSize;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ColorSizeDecrementListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ColorSizeFragment fragment;
    
    ColorSizeDecrementListener(ColorSizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 30362, new Class[] { View.class }, Void.TYPE);
        // A handled redirect skips the body, yet onClickEventExit is still called so every enter
        // is paired with an exit.
        if (proxy.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int quantity;

        quantity = this.fragment.quantity;
        // Keeps a floor of 1: quantity 5 shows "4", while quantity 1 stays "1".
        if (quantity > 1) {
            quantity--;
        }

        this.fragment.quantityInput.setText(String.valueOf(quantity));
        NBSActionInstrumentation.onClickEventExit();
    }
    
}
