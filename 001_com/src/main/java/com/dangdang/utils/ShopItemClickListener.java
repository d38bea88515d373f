package com.dangdang.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionFloorAdapter owner;
    final EntryView.WaterfallFloorShopView.WaterfallFloorShopViewItem item;
    final Context context;

    ShopItemClickListener(FashionFloorAdapter owner, EntryView.WaterfallFloorShopView.WaterfallFloorShopViewItem item, Context context) {
        this.owner = owner;
        this.item = item;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If PatchProxy reports the call as supported, the shop action is skipped, but exit and
        // tracking still run to close the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38839, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!TextUtils.isEmpty(this.item.shop_id))
            UrlDispatcher.getInstance().resolveAction(this.context, "shop://id=" + this.item.shop_id).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
