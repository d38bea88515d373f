/*
 * Opens a collected shop's link_url through UrlDispatcher when its view is clicked, attaching log
 * parameters built from the adapter's source and sortType. NBS and Sensors instrumentation bracket
 * the click on both the patched and normal paths.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.NewShopCollectModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopCollectClickListener implements View.OnClickListener {
         public static ChangeQuickRedirect changeQuickRedirect;

         final NewShopCollectAdapter adapter;

         final NewShopCollectModel model;

        ShopCollectClickListener(NewShopCollectAdapter newShopCollectAdapter, NewShopCollectModel newShopCollectModel) {
            this.adapter = newShopCollectAdapter;
            this.model = newShopCollectModel;
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // The patched path still closes the NBS action and tracks the click before returning.
            if ((PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 778, new Class[]{View.class}, Void.TYPE).isSupported)) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The adapter fields are read at click time rather than at construction, so the log
            // reflects the adapter's current values; source 1 and sortType 2 give
            // shop_type=1#order_type=2.
            String str = "shop_type=" + this.adapter.source + "#order_type=" + this.adapter.sortType;
            UrlDispatcher.getInstance().resolveAction(this.adapter.context, this.model.link_url).setLogParams(str).start();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

}
