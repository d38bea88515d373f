/*
 * When the horn is tapped, opens the link of whichever entry the horn's flipper is showing. The
 * link comes from a TitleLink stored as a tag on the flipper's current child, so the tap follows
 * what is on screen rather than a fixed item.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.TitleLink;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击喇叭
 */
@NBSInstrumented
public final class SmallHornClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeSmallHornVH hornView;

    SmallHornClickListener(HomeSmallHornVH hornView) {
        this.hornView = hornView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14863, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The flipper may have no current child, in which case nothing is dispatched.
        View currentView = hornView.hornFlipper.getCurrentView();
        if (currentView != null) {
            Object tag = currentView.getTag(R.id.home_small_horn_tag_key);
            // Only a TitleLink tag is used; a missing tag or a tag of any other type means the tap
            // does nothing beyond the instrumentation.
            if (tag instanceof TitleLink) {
                TitleLink titleLink = (TitleLink) tag;
                String title = titleLink.title;
                // The title serves as both name and page key.
                UrlDispatcher.getInstance().resolveAction(hornView.getContext2(), titleLink.linkUrl).setName(title).setPageKey(title).dispatch();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
