/*
 * Passes a click to the DDCategoryTreeView's onCategoryClickListener together with the clicked
 * view and the tree view's currentCategory. That category is read at click time, so later changes
 * to it are seen. NBS enter and exit calls and SensorsData tracking run whether or not PatchProxy
 * handles the call.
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
public final class CategoryItemClickListener implements View.OnClickListener {
    CategoryItemClickListener(DDCategoryTreeView paramDDCategoryTreeView) {
        this.treeView = paramDDCategoryTreeView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 23584, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
        } else {
            // Without a registered listener the click is only tracked. CategoryResetClickListener
            // makes the same call with a null category instead.
            if (this.treeView.onCategoryClickListener != null) {
                this.treeView.onCategoryClickListener.onCategoryClick(paramView, this.treeView.currentCategory);
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    final DDCategoryTreeView treeView;
}
