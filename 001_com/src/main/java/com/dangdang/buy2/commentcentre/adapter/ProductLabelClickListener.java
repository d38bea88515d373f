/*
 * Click handler for one product label row in CommentLabelAdpater. It toggles the label in the
 * adapter's shared selectedLabels list and rebinds all rows so their styling follows the new
 * selection. It then tags the clicked view under key Integer.MIN_VALUE with that same list and
 * forwards the click to the adapter's itemClickListener, which must be set because it is called
 * without a null check.
 */
package com.dangdang.buy2.commentcentre.adapter;

import android.view.View;

import com.dangdang.buy2.commentcentre.model.ProductLabelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductLabelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentLabelAdpater adapter;
    final ProductLabelInfo info;

    ProductLabelClickListener(CommentLabelAdpater commentLabelAdpater, ProductLabelInfo productLabelInfo) {
        this.adapter = commentLabelAdpater;
        this.info = productLabelInfo;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11545, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Example: with no labels selected, the first click adds this label and a second click
        // removes it.
        if (this.adapter.selectedLabels.contains(this.info)) {
            this.adapter.selectedLabels.remove(this.info);
        } else {
            this.adapter.selectedLabels.add(this.info);
        }
        this.adapter.notifyDataSetChanged();
        // The tag is set after the toggle, so the forwarded click sees the updated selection.
        view.setTag(Integer.MIN_VALUE, this.adapter.selectedLabels);
        this.adapter.itemClickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
