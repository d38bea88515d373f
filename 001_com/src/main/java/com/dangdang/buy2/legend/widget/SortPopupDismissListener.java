/*
 * Closes the sort popup when the view it is attached to is clicked, unless a Robust redirect
 * handles the click first. The instrumentation enter and exit calls bracket every path.
 */
package com.dangdang.buy2.legend.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 排序弹窗，关闭弹窗
 */
@NBSInstrumented
public final class SortPopupDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final LegendNormalSortPopupWindow popupWindow;

    SortPopupDismissListener(LegendNormalSortPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14312, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Closing the popup is the only effect, and no sort choice is reported from here.
        popupWindow.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

}
