/*
 * Click handler set on banners of any componentType other than 4 or 5, on every bind: a click
 * resolves the item's linkUrl through UrlDispatcher and launches it, passing item.type as both
 * launch arguments. Monitoring and analytics hooks bracket the navigation.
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

@NBSInstrumented
public final class ThirdBannerClickListener implements View.OnClickListener {
    final BannerViewBinder host;
    final Context context;
    final ComponentImage item;

    ThirdBannerClickListener(BannerViewBinder host, Context context, ComponentImage item) {
        this.host = host;
        this.context = context;
        this.item = item;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        // Opens the monitoring bracket; each return path below closes it with onClickEventExit and
        // then records the click through SensorsDataAutoTrackHelper.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On a patched call the navigation is skipped, but the bracket is still closed and the
        // click still tracked.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16050, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(context, item.linkUrl).launch(item.type, item.type);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
