/*
 * Opens the page behind an entry text link when it is tapped, passing the link's pageId to the URL
 * router with the owning view's context.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class EntryTextLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect; // redirect
    final IndexViewMainFivePlus owner;
    final EntryView.EntryViewTextLink link;

    EntryTextLinkClickListener(IndexViewMainFivePlus owner, EntryView.EntryViewTextLink linkUrl) {
        this.owner = owner;
        this.link = linkUrl;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the patch proxy reports the call as handled, the router is never called. The method
        // only closes the click instrumentation and tracks the view before returning, because
        // returning early would otherwise leave the enter call above unpaired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25408, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The pageId is used directly as the address to open.
        UrlRouter.openUrl(owner.context, this.link.pageId);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
