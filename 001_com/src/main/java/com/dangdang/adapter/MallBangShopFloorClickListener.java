/*
 * Opens a shop's own link when its row header is tapped. It passes the shop's linkUrl straight to
 * UrlDispatcher, with a floor tag whose sub-index slot is fixed at 0. The row position and the
 * shop data are captured per bound row, and the adapter's Context is read at click time.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ShopMallData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MallBangShopFloorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MallBangShopListAdapter adapter;
    final int position;
    final ShopMallData shopData;

    MallBangShopFloorClickListener(MallBangShopListAdapter adapter, int position, ShopMallData data) {
        this.adapter = adapter;
        this.position = position;
        this.shopData = data;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
// A supported result means a Robust patch has handled the click, so the dispatch below is skipped.
if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 624, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The position is made 1-based, so position 4 yields a tag ending in "-5-0".
            String floorTag = "floor=人气店铺-2-" + (this.position + 1) + "-0";
            UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, this.shopData.linkUrl).appendParams(floorTag).execute();
        }
        // This sits outside the patch check, so the click is still tracked when a patch handles
        // it.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
