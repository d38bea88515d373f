/*
 * Toggles a product label in the adapter's selection on tap and hands the updated selection to the
 * adapter's own click listener. A label already in selectedLabels is removed and any other is
 * added, so repeated taps alternate and never add it twice.
 */
package com.dangdang.buy2.comment.adapter;

import android.view.View;

import com.dangdang.buy2.commentcentre.model.ProductLabelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击标签切换选中状态
 *
 */
@NBSInstrumented
public final class LabelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final CommentLabelAdapter adapter;
    final ProductLabelInfo label;


    LabelClickListener(CommentLabelAdapter adapter, ProductLabelInfo label) {
        this.adapter = adapter;
        this.label = label;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 10991, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (adapter.selectedLabels.contains(label)) {//已选中
            adapter.selectedLabels.remove(label);
        } else {//未选中
            adapter.selectedLabels.add(label);
        }
        // The whole list is redrawn so every row can reflect the new selection.
        adapter.notifyDataSetChanged();
        // The selection rides on the view under the key Integer.MIN_VALUE so adapter.clickListener
        // can read it back with getTag; clickListener must be non-null.
        v.setTag(Integer.MIN_VALUE, adapter.selectedLabels);
        adapter.clickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
