/*
 * Opens a subtitle's link when its view in the title strip is clicked. It resolves the link
 * through UrlDispatcher with the context captured at bind time and passes the subtitle type as
 * both the from value and the tag. Click-tracking enter and exit calls bracket the handler on both
 * return paths.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.component.Subtitle;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SubtitleItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexTitleBinder owner;
    /**
     * Context passed in by IndexTitleBinder.bind; it is used instead of the clicked view's context
     * when resolving the link.
     */
    final Context context;
    final Subtitle item;

    SubtitleItemClickListener(IndexTitleBinder indexTitleBinder, Context context, Subtitle subtitle) {
        this.owner = indexTitleBinder;
        this.context = context;
        this.item = subtitle;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the PatchProxy dispatch handles the click, the link is not started, yet the
        // tracking exit and view-click tracking still run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 16105, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The resolved action gets the subtitle type as both from and tag before start is called.
        UrlDispatcher.getInstance().resolveAction(this.context, this.item.linkUrl).setFrom(this.item.type).setTag(this.item.type).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
