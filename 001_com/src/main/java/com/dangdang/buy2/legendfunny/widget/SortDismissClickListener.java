/*
 * Closes the top category sort popup when the view it is set on is tapped. The click runs inside
 * the NBS click enter/exit pair, and a Robust patch can replace the body.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * description : 点击解散顶部分类弹层
 */
@NBSInstrumented
public final class SortDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendNormalSortPopupWindow popupWindow;

    SortDismissClickListener(LegendNormalSortPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        // CLICK event begin
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // On this patched path the popup is not dismissed here. The exit call still runs so that
        // each enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14754, new Class[]{View.class}, Void.TYPE).isSupported) {
            // CLICK event end
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The popup is dismissed last, so nothing in this method runs after the window is closed.
        popupWindow.dismiss();
        // CLICK event end
        NBSActionInstrumentation.onClickEventExit();
    }
}
