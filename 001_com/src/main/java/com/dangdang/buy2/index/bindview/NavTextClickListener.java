/*
 * Opens the link of a ComponentImage from BannerLoader when clicked, through UrlDispatcher, with
 * the image's trackId passed in both tracking slots. The body sits between NBS enter and exit
 * calls and ends with a Sensors Data click record.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.component.ComponentImage;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 跩转链接
 */
@NBSInstrumented
public final class NavTextClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BannerLoader owner;
    final Context context;
    final ComponentImage item;

    NavTextClickListener(BannerLoader bannerLoader, Context context, ComponentImage componentImage) {
        this.owner = bannerLoader;
        this.context = context;
        this.item = componentImage;
    }

    @Override
    @SensorsDataInstrumented
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported PatchProxy result means a redirected implementation ran instead. The early
        // return still calls the exit and tracking hooks so they stay paired with the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16040,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Uses the Context stored at construction rather than the clicked view's context.
        UrlDispatcher.getInstance().resolveAction(this.context, this.item.linkUrl).open(this.item.trackId, this.item.trackId);

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
