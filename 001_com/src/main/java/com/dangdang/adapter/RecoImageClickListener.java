/*
 * Opens the product page for a tapped recommendation image, taking the product id that
 * RecoListAdapter stores on the image under tag key Integer.MAX_VALUE. The id is turned into a
 * product URL and routed with UrlRouter using the adapter's context. NBS and Sensors
 * instrumentation bracket the click on every path.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RecoImageClickListener implements View.OnClickListener {
         public static ChangeQuickRedirect changeQuickRedirect;

         final RecoListAdapter recoAdapter;

        RecoImageClickListener(RecoListAdapter recoListAdapter) {
                this.recoAdapter = recoListAdapter;
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if ((PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 771, new Class[]{View.class}, Void.TYPE).isSupported)) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The id is read from the view at click time, so a recycled image opens whatever
            // product it was last bound to; with no tag nothing opens and only the click is
            // tracked.
            if (view.getTag(Integer.MAX_VALUE) != null) {
                String productId = view.getTag(Integer.MAX_VALUE).toString();
                // An empty id also skips navigation.
                if (productId != null && !productId.equals("")) {
                    UrlRouter.open(this.recoAdapter.context, DeepLinkUrls.getProductUrl(productId), 1049, "", "");
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

}
