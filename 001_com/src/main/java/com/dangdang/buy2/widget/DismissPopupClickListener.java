/*
 * Click handler that closes the QuickSortPopupWindow it was built with by calling its dismiss()
 * directly, without touching the selection or the filter maps.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Dismisses the popup window on click
 */
@NBSInstrumented
public final class DismissPopupClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final QuickSortPopupWindow window;

    DismissPopupClickListener(QuickSortPopupWindow qspw) {
        window = qspw;
    }

    @Override
    public final void onClick(View view) {
        // onClickEventExit runs on both the early-return path and the normal path, so every
        // onClickEventEnter is matched.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 21820, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        window.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
