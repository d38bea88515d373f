package com.dangdang.buy2.widget;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopSearchClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final StoreIndexView storeView;

    ShopSearchClickListener(StoreIndexView storeView) {
        this.storeView = storeView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch handling the click skips the search but still ends the tracking begun above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26029, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Without store info there is no id to search with, so the click does nothing beyond
        // tracking.
        if (this.storeView.storeInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", this.storeView.storeInfo.storeId);
            bundle.putString("search_title", this.storeView.context.getString(R.string.store_all));
            UrlDispatcher.getInstance().resolveAction(this.storeView.context, "shopsearch://" + ("shop_id=" + this.storeView.storeInfo.storeId + "&key=" + "查看全部商品")).withExtras(bundle).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
