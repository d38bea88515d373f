/*
 * Handles an add-to-cart tap on a store search result. When the item allows it, the item is
 * converted with NewStoreSearchAdapter.toProductInfo and handed to the adapter's cart listener;
 * otherwise a toast shows the item's own tip or a fixed fallback text. NBS and Sensors
 * instrumentation bracket the click on every path.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.ModelStoreSearch;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class StoreSearchAddCartClickListener implements View.OnClickListener {
         public static ChangeQuickRedirect changeQuickRedirect;

         final NewStoreSearchAdapter adapter;

         final ModelStoreSearch.ModelStoreSearchItem item;

        StoreSearchAddCartClickListener(NewStoreSearchAdapter newStoreSearchAdapter, ModelStoreSearch.ModelStoreSearchItem modelStoreSearchItem) {
            this.adapter = newStoreSearchAdapter;
            this.item = modelStoreSearchItem;
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if ((PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 785, new Class[]{View.class}, Void.TYPE).isSupported)) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Only the exact value 1 enables adding; any other value, such as 0, goes to the toast
            // branches.
            if (this.item.add_cart_button_enabled == 1) {
                // With adding enabled but no cart listener set, nothing visible happens beyond the
                // tracking.
                if (this.adapter.cartListener != null) {
                    this.adapter.cartListener.showProductInfo(NewStoreSearchAdapter.toProductInfo(this.adapter, this.item));
                }
            } else if (!TextUtils.isEmpty(this.item.add_cart_tips)) {
                ToastManager.getInstance(this.adapter.mContext).show(this.item.add_cart_tips);
            } else {
                // Fixed fallback text shown when the item carries no tip.
                ToastManager.getInstance(this.adapter.mContext).show("无法加入购物车");
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

}
