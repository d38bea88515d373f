/*
 * Reports a click to the DDCategoryTreeView's onCategoryClickListener with a null category, unlike
 * CategoryItemClickListener, which passes currentCategory. NBS enter and exit calls and
 * SensorsData tracking run on both the patched and the normal path.
 */
package com.dangdang.buy2.shop.view.treelist;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CategoryResetClickListener implements View.OnClickListener {
    CategoryResetClickListener(DDCategoryTreeView paramDDCategoryTreeView) {
        this.treeView = paramDDCategoryTreeView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        // A supported patch replaces the callback, yet the exit and tracking calls still run so
        // the instrumentation stays balanced.
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 23585, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
        } else {
            // Listener implementations must handle a null category; with no listener set, the
            // click is only tracked.
            if (this.treeView.onCategoryClickListener != null) {
                this.treeView.onCategoryClickListener.onCategoryClick(paramView, null);
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    final DDCategoryTreeView treeView;
}
