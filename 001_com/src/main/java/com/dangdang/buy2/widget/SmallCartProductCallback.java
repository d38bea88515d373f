/*
 * Handles the color-and-size reply for a product known only by its id. A failed reply or a missing
 * entity adds the product directly with quantity 1. Otherwise it builds a BaseProductInfo from the
 * reply, with the first product's image and either a single price or a price range. That info and
 * the entity go to the SmallCartView listener.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 获取商品尺寸颜色接口返回
 */
public final class SmallCartProductCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * View
     */
    final SmallCartView smallCartView;

    /**
     * ColorSizeRequest
     */
    final ColorSizeRequest colorSizeRequest;

    /**
     * 商品id
     */
    final String productId;

    SmallCartProductCallback(SmallCartView smallCartView, ColorSizeRequest colorSizeRequest, String productId) {
        this.smallCartView = smallCartView;
        this.colorSizeRequest = colorSizeRequest;
        this.productId = productId;
    }

    /**
     * 有尺寸颜色等交给listener处理，否则直接加入购物车
     */
    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25971, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ColorSizeEntity entity = colorSizeRequest.getColorSizeEntity();
        // 执行加入购物车
        if (!colorSizeRequest.checkResponse() || entity == null) {
            smallCartView.addProductWithSku(productId, "1");
            return;
        }
        // A valid reply without a products list is reported as a failed add, and the direct add is
        // not tried.
        if (entity.products == null) {
            ToastManager.getInstance(smallCartView.context).showToast("加入购物车失败");
        } else {
            // 组装商品信息
            BaseProductInfo productInfo = new BaseProductInfo();
            // The assembled info always has the requested id and a count of 1; image and price are
            // filled in only when the reply supplies them.
            productInfo.id = productId;
            productInfo.product_count = 1;
            // 图片
            ArrayList<ColorSizeEntity.CSProduct> products = entity.products;

            // The empty check keeps get(0) from throwing when the list has no entries.
            if (products != null && !products.isEmpty()) {
                productInfo.image_url = products.get(0).image;
            }
            // 商品价格
            ColorSizeEntity.CSProduct mainProduct = entity.mainProduct;
            if (mainProduct != null) {
                String minsalePrice = mainProduct.minsalePrice;
                String maxsalePrice = mainProduct.maxsalePrice;
                // Price is set only when both bounds exist. Equal bounds give one price, such as
                // 39.00 and 39.00 giving 39.00. Unequal bounds, such as 29.00 and 59.00, are
                // formatted through the cart_productprice_qujian string resource.
                if (minsalePrice != null && maxsalePrice != null) {
                    if (minsalePrice.equals(maxsalePrice)) {
                        productInfo.price = minsalePrice;
                    } else {
                        productInfo.price = smallCartView.context.getString(R.string
                                .cart_productprice_qujian, minsalePrice, maxsalePrice);
                    }
                }
            }
            // Without a listener the assembled info is dropped and nothing is added.
            if (smallCartView.listener != null) {
                smallCartView.listener.onCartChanged(entity, productInfo);
            }

        }
    }
}
