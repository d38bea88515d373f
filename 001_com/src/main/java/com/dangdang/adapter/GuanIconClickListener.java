/*
 * Opens an icon's link when its view is tapped. The floor label is the identification itself when
 * it already starts with "floor=", and otherwise a prefixed label with the one-based position. The
 * link is passed as stored, without checks on its value.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuanIconClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder's info is read on each click, so it follows whatever item the holder is bound to.
     */
    final GuanIconAdapter.IconViewHolder holder;
    final GuanIconAdapter adapter;

    GuanIconClickListener(GuanIconAdapter.IconViewHolder iconViewHolder, GuanIconAdapter guanIconAdapter) {
        this.holder = iconViewHolder;
        this.adapter = guanIconAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched click still closes the instrumentation and records the tap before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 523, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.holder.info != null) {
            // Default label: "a1" at position 0 gives "floor=a1-1".
            String str = "floor=" + this.holder.info.floorIdentification + "-" + (this.holder.info.position + 1);
            // An identification that already starts with "floor=" is used as is
            if (!TextUtils.isEmpty(this.holder.info.floorIdentification) && this.holder.info.floorIdentification.startsWith("floor=")) {
                // In this case no position is appended, so "floor=a1" stays "floor=a1", unlike the
                // gallery product listener, which appends "-1".
                str = this.holder.info.floorIdentification;
            }
            // Tracking floor and page floor get the same label.
            UrlDispatcher.getInstance().resolveAction(view.getContext(), this.holder.info.linkUrl).setTrackFloor(str).setPageFloor(str).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
