/*
 * Toggles the user intro text between one ellipsized line and its full length. The activity's
 * expanded flag records the current state. Each click applies the opposite layout, asks the
 * activity to update the intro, and then flips the flag.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommunityUserExpandClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserActivity activity;

    CommunityUserExpandClickListener(CommunityUserActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3988,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Currently expanded, so collapse to one line that ends in an ellipsis.
        if (this.activity.expanded) {
            this.activity.introView.setMaxLines(1);
            this.activity.introView.setEllipsize(TextUtils.TruncateAt.END);
            this.activity.updateIntro();
        } else {
            // Currently collapsed, so lift the line limit; the ellipsize setting is left as it
            // was.
            this.activity.introView.setMaxLines(Integer.MAX_VALUE);
            this.activity.updateIntro();
        }
        // The flag flips after updateIntro runs, so updateIntro sees the state from before the
        // click.
        this.activity.expanded = !this.activity.expanded;
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
