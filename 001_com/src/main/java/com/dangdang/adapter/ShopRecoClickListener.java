/*
 * Opens a shop page when a recommended shop in DiscoveryGoodshoppMainAdapter is clicked. The
 * entity and its list position are fixed at construction. The click builds a shop deep link and a
 * tracking logger from them and dispatches both with the adapter's context.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.DiscoveryGoodshoppEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopRecoClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect redirect;

        final DiscoveryGoodshoppMainAdapter adapter;
        final DiscoveryGoodshoppEntity entity;
        final int position;

        ShopRecoClickListener(DiscoveryGoodshoppMainAdapter adapter, DiscoveryGoodshoppEntity entity, int position) {
            this.adapter = adapter;
            this.entity = entity;
            this.position = position;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // When the patch hook handles the click, no navigation happens, but the exit and click
            // tracking calls still run.
            if(PatchProxy.proxy(new Object[]{v}, this, redirect, false, 348, new Class[]{View.class}, void.class).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            String url = "shop://shop_id=" + entity.shop_id;
            // For example, request_id "r1", position 0 and shop_id 42 give
            // "model_name=interest_shop_reco#request_id=r1#position=1#shop_id=42". The position is
            // 1-based.
            String logger = "model_name=interest_shop_reco#request_id=" + entity.request_id + "#position="
            + (1 + position) + "#shop_id=" + entity.shop_id;
            UrlDispatcher.getInstance().resolveAction(adapter.context, url).setLogger(logger).execute(); NBSActionInstrumentation.onClickEventExit();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
