/*
 * Opens the link of the first item in the owning adapter's floor when the view is clicked. It
 * reads owner.floor.items at click time, not at construction, so it follows whatever floor the
 * adapter holds then. An empty link or the value "-1" counts as no link, and the click does
 * nothing.
 */
package com.dangdang.utils;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FirstItemLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionFloorAdapter owner;
    final Context context;

    FirstItemLinkClickListener(FashionFloorAdapter owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, no link is opened, but exit and tracking
        // still run.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38829, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // get(0) needs the floor to hold at least one item; an empty list throws
        // IndexOutOfBoundsException.
        String linkUrl = this.owner.floor.items.get(0).link_url;
        // TextUtils.isEmpty also treats a null link as empty, so null and "-1" both skip routing.
        if (!TextUtils.isEmpty(linkUrl) && !"-1".equals(linkUrl))
            UrlRouter.open(this.context, linkUrl, this.owner.floor.items.get(0).main_logger);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
