/*
 * Handles taps on shop banner views by reading the CartProductItem that BannerShopPagerAdapter
 * stores under the Integer.MAX_VALUE tag key and passing its link and floor to UrlDispatcher,
 * using the adapter's context. The NBS enter/exit calls and the Sensors click tracking wrap every
 * path, including the early return when the PatchProxy redirect takes the call.
 */
package com.dangdang.buy2.productlist.adapter;

import android.view.View;

import com.dangdang.buy2.productlist.model.CartProductItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BannerShopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Used only for its mContext, which UrlDispatcher needs to start the resolved action.
     */
    final BannerShopPagerAdapter adapter;

    BannerShopClickListener(BannerShopPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21327, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A view whose tag under this key is missing or of another type falls through, because
        // instanceof is false for null; nothing is dispatched and only the tracking calls run.
        if (v.getTag(Integer.MAX_VALUE) instanceof CartProductItem) {
            CartProductItem cartProductItem = (CartProductItem) v.getTag(Integer.MAX_VALUE);
            UrlDispatcher.getInstance().resolveAction(adapter.mContext, cartProductItem.link).setFloor(cartProductItem.floor).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
