/*
 * Handles the product-detail reply fetched before adding a product to the cart from a
 * SmallCartView. With a good reply and a listener set, the color-and-size entity and the original
 * product are handed to the listener. Otherwise the product is added straight away.
 */
package com.dangdang.buy2.widget;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 添加到购物车请求获取商品详情接口返回
 */
public final class SmallCartDetailCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * View
     */
    final SmallCartView smallCartView;

    /**
     * 商品详情请求
     */
    final ColorSizeRequest colorSizeRequest;

    /**
     * 商品信息
     */
    final BaseProductInfo productInfo;

    SmallCartDetailCallback(SmallCartView smallCartView, ColorSizeRequest colorSizeRequest,
                            BaseProductInfo productInfo) {
        this.smallCartView = smallCartView;
        this.colorSizeRequest = colorSizeRequest;
        this.productInfo = productInfo;
    }

    /**
     * 商品详情请求 成功回调listener，失败直接请求加入购物车
     */
    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25970, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The entity is read before the response check, so it may be null on a failed reply; the
        // combined test below covers both cases.
        ColorSizeEntity entity = colorSizeRequest.getColorSizeEntity();
        // A failed request, a missing entity or a missing listener still adds the product, by id
        // with quantity "1", so the add is not dropped.
        if (!colorSizeRequest.checkResponse() || entity == null || smallCartView.listener == null) {
            smallCartView.addProductWithSku(productInfo.id, "1");
            return;
        }

        // From here the listener carries on with the add; this callback does not add the product
        // itself.
        smallCartView.listener.onCartChanged(entity, productInfo);
    }
}
