/*
 * Opens the product page for the product captured when this listener was created. The URL comes
 * from DeepLinkUrls and is dispatched through UrlDispatcher with analytics log parameters built
 * from the product and its list position. NBS and Sensors instrumentation bracket the click on
 * both the patched and normal paths.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductClickListener2 implements View.OnClickListener {
         public static ChangeQuickRedirect changeQuickRedirect;

         final NewProductFirstStartAdapter adapter;
         final BaseProductInfo productInfo;
         final int position;

        ProductClickListener2(NewProductFirstStartAdapter newProductFirstStartAdapter, BaseProductInfo baseProductInfo, int i) {
                this.adapter = newProductFirstStartAdapter;
                this.productInfo = baseProductInfo;
                this.position = i;
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // When the patch redirect handles the click, the NBS action is still closed and the
            // click tracked before returning.
            if ((PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 767, new Class[]{View.class}, Void.TYPE).isSupported)) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String url = DeepLinkUrls.getProductUrl(this.productInfo.id);
            // Log params are '#'-joined key=value pairs with a 1-based position; for position 0,
            // logger L, title T and id 123 the string is L#position=1#tab=T#pid=123. Null fields
            // appear as the word null.
            String str = this.productInfo.logger_for_product + "#position=" + (this.position + 1) + "#tab=" + this.productInfo.mainTitle + "#pid=" + this.productInfo.id;
            UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, url).setLogParams(str).start();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

}
