/*
 * Opens a shop product link on tap by dispatching the stored URL with the clicked view's context.
 * The URL is fixed when the listener is built, so each product view gets its own instance.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopProductClickListener
        implements View.OnClickListener
{
    public static ChangeQuickRedirect changeRedirect;
    final GuanShopProductView shopProductView;
    final String url;

    ShopProductClickListener(GuanShopProductView guanshopproductview, String s)
    {
        shopProductView = guanshopproductview;
        url = s;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Unlike the elastic item listener, this path has no empty-URL test, so an empty URL still
        // reaches the dispatcher.
        if(!PatchProxy.proxy(new Object[] {
                view
        }, this, changeRedirect, false, 25095, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
            UrlDispatcher.getInstance().resolveAction(view.getContext(), url).start();
        // Exit and tracking run after the patch check either way, matching the enter call above.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
