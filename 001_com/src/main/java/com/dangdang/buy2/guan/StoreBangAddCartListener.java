/*
 * Adds a store-ranking product to the cart, or explains why it cannot be added. When
 * info.addCartEnabled is set, it copies the id, price, image and name into a new BaseProductInfo
 * and calls CartHelper.addToCartWithInfo. Otherwise it shows the tips sent with the product, or a
 * fixed fallback message when those tips are empty.
 */
package com.dangdang.buy2.guan;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 添加购物车事件
 */
@NBSInstrumented
public final class StoreBangAddCartListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final StoreBangProductVH holder;
    final GuanInfo info;

    StoreBangAddCartListener(StoreBangProductVH vh, GuanInfo guanInfo) {
        holder = vh;
        info = guanInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13565, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (info.addCartEnabled) {
            // A fresh object on each click, filled only with the four fields this call needs.
            BaseProductInfo productInfo = new BaseProductInfo();
            productInfo.id = info.productId;
            productInfo.price = info.productPrice;
            productInfo.image_url = info.imgUrl;
            productInfo.name = info.productName;

            // isCatalogProduct 为空串时传 "0", 否则传 "1"
            String sourceType = "".equals(info.isCatalogProduct) ? "0" : "1";
            // productId is passed both directly and inside productInfo, together with the
            // sourceType chosen on the line above and a trailing -1 passed as is.
            CartHelper.addToCartWithInfo(v.getContext(), info.productId, sourceType, productInfo, -1);
        } else {
            // The product's own tips take priority; null or empty tips fall back to the fixed
            // message "无法加入购物车" (cannot add to cart).
            if (!TextUtils.isEmpty(info.addCartTips)) {
                ToastManager.from(v.getContext()).show(info.addCartTips);
            } else {
                ToastManager.from(v.getContext()).show("无法加入购物车");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
