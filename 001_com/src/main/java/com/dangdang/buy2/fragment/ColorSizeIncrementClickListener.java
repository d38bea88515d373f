/*
 * Handles the plus button: it writes one more than fragment.productCount into numEdit, drops focus
 * and logs a count event. The new count reaches productCount through the text, as with the minus
 * button.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 加按钮点击回调
 */
@NBSInstrumented
public final class ColorSizeIncrementClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ColorSizeFragment fragment;

    ColorSizeIncrementClickListener(ColorSizeFragment colorsizefragment) {
        fragment = colorsizefragment;
    }

    @Override
    public final void onClick(View view) {

        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Returns early when a Robust patch handled the click, still closing the instrumentation
        // bracket.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10564, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int count = fragment.productCount;
        int newCount = count;
        // Uses the same ceiling as the text watcher: 9999 shows 10000, and 10000 stays 10000.
        if (count < 10000) {
            newCount = count + 1;
        }
        // Only the text is set here; fragment.productCount is not written.
        fragment.numEdit.setText(String.valueOf(newCount));
        fragment.numEdit.clearFocus();
        // Count event shared with the minus button; it is skipped when trackId is 0.
        if (fragment.trackId != 0) {
            DebugLog.logEventDetailed(fragment.context, fragment.trackId, 8714, "", "", 0, "type=count");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
