/*
 * Handles clicks on a section cell. It opens the bound card's link with the card's key as page
 * source and track key, then records an operation click when floor data is present. The NBS and
 * Sensors instrumentation calls wrap every path.
 */
package com.dangdang.buy2.home.binder;

import android.view.View;

import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击响应
 */

@NBSInstrumented
public final class HomeSectionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeSectionBinder owner;

    HomeSectionClickListener(HomeSectionBinder owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The patched early return still makes the NBS exit call and the Sensors track call.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13890, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // With no card bound yet, the click does nothing beyond instrumentation.
        if (owner.clickedItem != null) {
            String key = owner.clickedItem.getKey();
            UrlDispatcher.getInstance().resolveAction(owner.context, owner.clickedItem.linkUrl)
                    .setPageSource(key).setTrackKey(key).start();
            // Tracking runs after navigation and is skipped when no floor was bound. The position
            // is sent one-based as a string, so position 0 goes out as "1", with "7" as a fixed
            // argument.
            if (owner.sectionData != null) {
                OperationClickTracker.trackOperationClick(owner.context, owner.sectionData.getTitle(), owner.sectionData.getSubTitle(),
                        owner.clickedItem.linkUrl, "7", owner.clickedItem.mainTitle, "" + (owner.clickedItem.getPosition() + 1));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
