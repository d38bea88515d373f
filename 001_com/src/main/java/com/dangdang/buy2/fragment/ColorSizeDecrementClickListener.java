/*
 * Handles the minus button: it writes one less than fragment.productCount into numEdit, drops
 * focus and logs a count event. If ColorSizeCountTextWatcher is attached to numEdit, the new text
 * is what updates productCount.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 减按钮点击回调
 */
@NBSInstrumented
public final class ColorSizeDecrementClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ColorSizeFragment fragment;

    ColorSizeDecrementClickListener(ColorSizeFragment colorsizefragment) {
        fragment = colorsizefragment;
    }

    @Override
    public final void onClick(View view) {

        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Returns early when a Robust patch handled the click, still closing the instrumentation
        // bracket.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10563, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Floors at 1: quantity 5 shows 4, and quantity 1 stays 1. fragment.productCount itself is not
        // written here; only the text is set.
        int count = fragment.productCount;
        int newCount = count;
        if (count > 1) {
            newCount = count - 1;
        }
        fragment.numEdit.setText(String.valueOf(newCount));
        // Removes focus from the edit box once the button has changed its text.
        fragment.numEdit.clearFocus();
        // Logged under the same event id as the check box and told apart by "type=count". It is
        // skipped when trackId is 0.
        if (fragment.trackId != 0) {
            DebugLog.logEventDetailed(fragment.context, fragment.trackId, 8714, "", "", 0, "type=count");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
