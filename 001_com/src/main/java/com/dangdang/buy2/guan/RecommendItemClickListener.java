/*
 * Opens the product page for the item its owning RecommendVH holds and tags that navigation with a
 * floor/track string. The string is built from the item's component id, floor fields, request id
 * and position. Ad ids are recorded first, then UrlDispatcher routes to the product URL with the
 * string as both floor name and track info. A click with no info or no product id does nothing.
 */
package com.dangdang.buy2.guan;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.AdvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RecommendItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RecommendVH owner;

    RecommendItemClickListener(RecommendVH owner1) {
        owner = owner1;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a hot patch handles the click it returns here, still closing the instrumentation
        // entry opened above.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11557, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Each early return pairs onClickEventExit with the enter call at the top, so the
        // instrumentation is always closed.
        if (owner.info == null || CommonUtils.isEmptyString(owner.info.productId)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AdvHelper.recordAdvIds(owner.info.adUrl, owner.info.adId);
        String url = CommonUtils.buildProductUrl(owner.info.productId);
        String productFloorName = "";
        // 猜你喜欢楼层用不同TrackField
        if ("216".equals(owner.info.componentId)) { // 广告位，楼层名称不同
            productFloorName = "floor=广告馆单品";
        } else if ("493".equals(owner.info.componentId) || "494".equals(owner.info.componentId)) {
            // Position is shown 1-based: an item at position 0 gives "-1" after the floor id and
            // "#position=1".
            productFloorName = "floor=" + owner.info.floorIdentification + "-" + (owner.info.position + 1) + "#requestid=" + owner.info.request_id + "#model_name=mb_hall_tab_guess#pid=" + owner.info.productId + "#position=" + (owner.info.position + 1);
        } else { // 普通猜你喜欢
            // floorIdentification wins over floorTitle; if both are empty the string stays "".
            if (!CommonUtils.isEmptyString(owner.info.floorIdentification)) {
                productFloorName = "floor=" + owner.info.floorIdentification;
            } else if (!CommonUtils.isEmptyString(owner.info.floorTitle)) {
                productFloorName = "floor=" + owner.info.floorTitle;
            }
            // With an empty floor part the result starts directly with "#requestid=", since the
            // suffix is appended to whatever was built so far.
            if (!TextUtils.isEmpty(owner.info.request_id)) {
                productFloorName = productFloorName + "#requestid=" + owner.info.request_id + "#model_name=mb_hall_guess#pid=" + owner.info.productId + "#position=" + (owner.info.position + 1);
            }
        }
        // The same string is passed as floor name and as track info.
        UrlDispatcher.getInstance().route(view.getContext(), url).setFloorName(productFloorName).setTrackInfo(productFloorName).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
