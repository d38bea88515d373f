/*
 * Opens the page for a poster image when it is tapped, passing the image's pageId to the URL
 * router with the context of the poster adapter's owning view. The listener itself writes no
 * AppLogger event.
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
public final class PosterImageClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect; // redirect
    final IndexViewMainFivePlus.PosterPageAdapter adapter;
    final EntryView.EntryViewImage image;

    PosterImageClickListener2(IndexViewMainFivePlus.PosterPageAdapter posterPageAdapter, EntryView.EntryViewImage entryViewImage) {
        this.adapter = posterPageAdapter;
        this.image = entryViewImage;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the patch proxy reports the call as handled, the router is never called, and only the
        // instrumentation exit and click tracking run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 25418, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // pageId is passed to openUrl as the address to open, in the same way the entry text link
        // listener uses its own pageId.
        UrlRouter.openUrl(this.adapter.owner.context, this.image.pageId);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
