/*
 * Opens a product page when a product view is clicked, in one of two modes fixed by the
 * constructor. For DiscoveryGoodshoppProductAdapter items, the product and its list position are
 * captured up front, and navigation carries a tracking logger string. For ProductListAdapter2
 * rows, the product id is read from the clicked view's holder tag and no logger is attached.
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
public final class ProductClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect redirect;
        final DiscoveryGoodshoppProductAdapter adapter;
        final BaseProductInfo product;
        final int position;
        /**
         * Non-null only in the ProductListAdapter2 mode. onClick tests it to choose the mode, and
         * in that mode the other three fields are not read.
         */
        final ProductListAdapter2 listAdapter;

        ProductClickListener(DiscoveryGoodshoppProductAdapter adapter, BaseProductInfo product, int position) {
            this.adapter = adapter;
            this.product = product;
            this.position = position;
            this.listAdapter = null;
        }

        /**
         * For ProductListAdapter2 rows: the product id is read from the clicked row's holder.
         */
        ProductClickListener(ProductListAdapter2 listAdapter) {
            this.adapter = null;
            this.product = null;
            // -1 marks that no captured position applies in this mode.
            this.position = -1;
            this.listAdapter = listAdapter;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if(PatchProxy.proxy(new Object[]{v}, this, redirect, false, 350, new Class[]{View.class}, void.class).isSupported) {
              NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (listAdapter != null) {
                // The clicked view's tag must be a ProductViewHolder. Its productId at click time
                // decides the target, so a recycled row opens the product it currently shows.
                ProductListAdapter2.ProductViewHolder holder = (ProductListAdapter2.ProductViewHolder) v.getTag();
                UrlDispatcher.getInstance().resolveAction(listAdapter.context, DeepLinkUrls.getProductUrl(holder.productId)).execute();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // product and adapter must be non-null here, which holds for the first constructor.
            String url = DeepLinkUrls.getProductUrl(product.id);
          // For example, logger_for_product "L", position 0, itemPosition 2, shop_id "7" and id
          // "99" give "L#position=1#tab=2#shop_id=7#pid=99". The position is shown 1-based.
          String logger = product.logger_for_product+"#position="+(1 + position)+"#tab="+product.itemPosition+"#shop_id="+
              product.shop_id+"#pid="+product.id;
            UrlDispatcher.getInstance().resolveAction(adapter.mContext, url).setLogger(logger).execute(); NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
