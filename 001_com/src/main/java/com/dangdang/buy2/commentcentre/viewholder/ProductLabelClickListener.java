/*
 * Copies the product labels carried by a clicked view into the comment floor's result entity. The
 * label list travels as the view's tag under key Integer.MIN_VALUE, so the code that sets up the
 * view must store it there.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public final class ProductLabelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentFloorVH floor;

    ProductLabelClickListener(CommentFloorVH floor) {
        this.floor = floor;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11765, new Class[]{View.class}, Void.TYPE).isSupported) {
            List labels = (List) view.getTag(Integer.MIN_VALUE);
            // A missing or empty tag list leaves the previously stored labels untouched rather
            // than clearing them.
            if (labels != null && labels.size() > 0) {
                this.floor.commentResult.setProductLabelInfos(labels);
            }

        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
