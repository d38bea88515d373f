/*
 * Toggles the e-card detail panel on click and logs an event whose extra field names the
 * direction. Opening is allowed only when a nonzero amount is selected. Closing needs no
 * condition.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ECardExpandToggleListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ECardFragmentNew fragment;

    ECardExpandToggleListener(ECardFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 12703, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 8 is View.GONE, so this branch runs when the panel is hidden and the click asks to open
        // it.
        if (fragment.detailPanel.getVisibility() == 8) {
            // Guards the open: an empty amount string, or one that parses to 0.0, leaves the panel
            // hidden and logs nothing. For example, "0.00" parses to 0.0 and is refused. A
            // non-numeric string makes Double.valueOf throw NumberFormatException.
            if (!(TextUtils.isEmpty(fragment.selectedAmount) || Double.valueOf(fragment.selectedAmount).doubleValue() == 0.0d)) {
                AppLogger.logEvent(fragment.mContext, 1894, 6916, "", "", 0, "type=展开");
                fragment.setDetailExpanded(true);
            }
        } else {
            // Any visibility other than GONE, including INVISIBLE, counts as open, so the click
            // collapses the panel.
            AppLogger.logEvent(fragment.mContext, 1894, 6916, "", "", 0, "type=收起");
            fragment.setDetailExpanded(false);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
