/*
 * Raises the quantity shown by ColorSizeFragment by one on each click, reading the fragment's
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
public final class ColorSizeIncrementListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ColorSizeFragment fragment;

    ColorSizeIncrementListener(ColorSizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 30363, new Class[] { View.class }, Void.TYPE);
        // When the redirect handles the call, the body is skipped, but onClickEventExit still runs
        // to close the enter recorded above.
        if (proxy.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int quantity;

        quantity = this.fragment.quantity;
        // Caps the value at 999999999, the largest nine-digit number: 999999998 becomes
        // "999999999", which then stays unchanged.
        if (quantity < 999999999) {
            quantity++;
        }

        this.fragment.quantityInput.setText(String.valueOf(quantity));
        NBSActionInstrumentation.onClickEventExit();
    }

}
