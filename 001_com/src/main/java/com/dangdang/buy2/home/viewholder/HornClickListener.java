/*
 * Handles a tap on the horn area by finding which horn entry is on screen. It reads the flipper's
 * current child view, takes the TitleLink stored under the home_small_horn_tag_key tag, and
 * reports that link URL and link key through the holder.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.TitleLink;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HornClickListener implements View.OnClickListener {

    final HomeHornVH holder;

    HornClickListener(HomeHornVH holder) {
        this.holder = holder;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported Robust patch handles the tap, so the lookup below is skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14756, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Nothing is reported when the flipper is absent, has no current view, or its tag is
        // missing or is not a TitleLink. The exit and tracking calls run in every case.
        if (holder.hornFlipper != null) {
            View cv = holder.hornFlipper.getCurrentView();
            if (cv != null) {
                Object tag = cv.getTag(R.id.home_small_horn_tag_key);
                if (tag instanceof TitleLink) {
                    holder.reportEvent(((TitleLink) tag).linkUrl, ((TitleLink) tag).getLinkKey());
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
