/*
 * Handles the reply to a color/size lookup made while adding a product to the small cart. On a
 * valid reply it builds a one-unit BaseProductInfo for the product id. The image comes from the
 * first listed variant and the price from the main product, and the reply and product go to the
 * cart view's listener. If the reply fails its check or is missing, the product is added directly
 * with quantity "1".
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class SmallCartProductIdCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final String productId;
    final ColorSizeRequest request;
    final SmallCartView smallCartView;

    SmallCartProductIdCallback(SmallCartView sV, ColorSizeRequest colorSizeRequest, String pId) {
        smallCartView = sV;
        request = colorSizeRequest;
        productId = pId;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ColorSizeEntity response = request.getColorSizeEntity();
        // 拿到返回 执行操作 没返回 直接加入到购物车
        if (request.checkResponse() && response != null) {
            // A valid reply without a product list stops here with a failure toast; nothing is
            // added or reported.
            if (response.products == null) {
                ToastManager.getInstance(smallCartView.context).showText("加入购物车失败");
                return;
            }
            BaseProductInfo product = new BaseProductInfo();
            product.id = productId;
            product.product_count = 1;
            // 获取demo的image
            if (response.products != null && !response.products.isEmpty()) {
                ArrayList<ColorSizeEntity.CSProduct> products = response.products;
                ColorSizeEntity.CSProduct temp = products.get(0);
                product.image_url = temp.image;
            }
            ColorSizeEntity.CSProduct tt = response.mainProduct;
            if (tt != null) {
                String minsalePrice = tt.minsalePrice;
                String maxsalePrice = tt.maxsalePrice;
                // If either bound is null, price stays unset.
                if (minsalePrice != null && maxsalePrice != null) {
                    // Equal bounds give a single price; different ones fill the
                    // cart_productprice_qujian string with min then max.
                    if (minsalePrice.equals(maxsalePrice)) {
                        product.price = minsalePrice;
                    } else {
                        product.price = smallCartView.context.getString(R.string.cart_productprice_qujian, minsalePrice, maxsalePrice);
                    }
                }
            }
            // Without a listener the built product is dropped and nothing else happens.
            if (smallCartView.listener != null) {
                smallCartView.listener.onCartChanged(response, product);
            }

        } else {
            smallCartView.addProductWithSku(productId, "1");
        }
    }
}
