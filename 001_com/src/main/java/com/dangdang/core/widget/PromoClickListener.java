/*
 * Handles clicks on the promotion entrance image. It reads the promotion link from KvStore and
 * builds tracking text that names the user's province, unless the link starts with "red". It then
 * logs a click event and hands the link to UrlDispatcher. Each return path closes the NBS click
 * timing and reports the click to Sensors Data.
 */
package com.dangdang.core.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.helper.ProvinceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PromoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The view this listener is attached to; only its Context is used, for logging, the province
     * lookup and dispatching.
     */
    final PromoEntranceImageView promoView;

    PromoClickListener(PromoEntranceImageView promoView) {
        this.promoView = promoView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        String address;
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Even when a patch takes over, the enter call above is balanced by the exit and tracking
        // calls before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 29969, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Links starting with "red" get empty track and source info; any other link gets the floor
        // label plus the province from ProvinceStore.
        if (KvStore.getInstance().getString("promo_link_url").startsWith("red")) {
            address = "";
        } else {
            address = "floor=促销悬停按钮#address=" + ProvinceStore.getProvinceOrDefault(this.promoView.getContext());
        }
        AppLogger.logEvent(this.promoView.getContext(), 1792, 6610, KvStore.getInstance().getString("promo_link_url"), "", 0, address);
        // The same address string is passed as both track and source info on the dispatched
        // action.
        UrlDispatcher.getInstance().resolveAction(this.promoView.getContext(), KvStore.getInstance().getString("promo_link_url")).setTrackInfo(address).setSourceInfo(address).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
