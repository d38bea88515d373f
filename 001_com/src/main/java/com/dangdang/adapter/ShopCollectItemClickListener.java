/*
 * Reports the selection of a collected shop to the adapter's shop listener, passing the model and
 * position fixed when this listener was created. NBS and Sensors instrumentation bracket the click
 * on both the patched and normal paths.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.NewShopCollectModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopCollectItemClickListener implements View.OnClickListener {
         public static ChangeQuickRedirect changeQuickRedirect;

         final NewShopCollectAdapter adapter;

         final NewShopCollectModel model;

         final int position;

        /**
         * The position is the one given at creation and is not looked up again when clicked.
         */
        ShopCollectItemClickListener(NewShopCollectAdapter newShopCollectAdapter, NewShopCollectModel newShopCollectModel, int i) {
                this.adapter = newShopCollectAdapter;
                this.model = newShopCollectModel;
                this.position = i;
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if ((PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 779, new Class[]{View.class}, Void.TYPE).isSupported)) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The listener is read from the adapter at click time; when none is set the click is
            // only tracked.
            if (this.adapter.listener != null) {
                this.adapter.listener.onShopSelect(this.model, this.position);
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

}
