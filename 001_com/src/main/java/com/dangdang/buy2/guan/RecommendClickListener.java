/*
 * Handles a tap on a recommended product. When the bound GuanInfo has a product id, it reports the
 * ad click, builds a product deep link and dispatches it. The same tracking string is passed as
 * both track info and ref info. The component id decides how that string is built: one id gets a
 * fixed floor tag, two ids get floor-and-position plus request metadata, and any other id uses
 * floor identification or title with optional request metadata. Instrumentation enter and exit
 * calls bracket every path, including the early return when the patch hook handles the call.
 */
package com.dangdang.buy2.guan;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.AdvHelper;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RecommendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendVH recommendVH;

    RecommendClickListener(RecommendVH recommendVH) {
        this.recommendVH = recommendVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch hook handles the call, the exit and click-tracking calls still run, so
        // the enter call above is always matched.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13550, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Without a bound item or a product id nothing is dispatched, but the tap is still tracked
        // at the end.
        if (recommendVH.guanInfo != null && !StringUtils.isEmpty(recommendVH.guanInfo.productId)) {
            AdvHelper.trackClick(recommendVH.guanInfo.adUrl, recommendVH.guanInfo.adId);
            String productUrl = DeepLinkUrls.buildProductUrl(recommendVH.guanInfo.productId);
            String dddt = "";
            if ("216".equals(recommendVH.guanInfo.componentId)) {
                dddt = "floor=广告馆单品";
            } else if ("493".equals(recommendVH.guanInfo.componentId) || "494".equals(recommendVH.guanInfo.componentId)) {
                // Position is zero-based in the model and reported one-based. For example, floor F
                // at position 2 gives floor=F-3, and the request part then ends with #position=3.
                dddt = "floor=" + recommendVH.guanInfo.floorIdentification + "-" + (recommendVH.guanInfo.position + 1);
                dddt += "#requestid=" + recommendVH.guanInfo.request_id + "#model_name=mb_hall_tab_guess#pid=" + recommendVH.guanInfo.productId + "#position=" + (recommendVH.guanInfo.position + 1);
            } else {
                // Identification takes priority over title. If both are empty, dddt stays empty,
                // and a request part appended below becomes the whole string.
                if (!StringUtils.isEmpty(recommendVH.guanInfo.floorIdentification)) {
                    dddt = "floor=" + recommendVH.guanInfo.floorIdentification;
                } else if (!StringUtils.isEmpty(recommendVH.guanInfo.floorTitle)) {
                    dddt = "floor=" + recommendVH.guanInfo.floorTitle;
                }
                // Request metadata is added only when a request id exists, so without one the
                // string is just the floor part, or empty.
                if (!TextUtils.isEmpty(recommendVH.guanInfo.request_id)) {
                    dddt += "#requestid=" + recommendVH.guanInfo.request_id + "#model_name=mb_hall_guess#pid=" + recommendVH.guanInfo.productId + "#position=" + (recommendVH.guanInfo.position + 1);
                }
            }

            // The product link opens from the tapped view's context, carrying the same string as
            // track and ref info.
            UrlDispatcher.getInstance()
                    .resolveAction(view.getContext(), productUrl)
                    .setTrackInfo(dddt)
                    .setRefInfo(dddt)
                    .dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
