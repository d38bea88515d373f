/*
 * Turns a recommendation response into nodes appended to the cart view. Products are mapped
 * one-to-one into CartRecommendItem objects with a running index, unless a patch on the
 * presenter's method slot supplies the list. Nodes are appended only when that list is non-empty.
 * A tracking string is sent only when the response also has a request id.
 */
package com.dangdang.buy2.cart.callback;

import android.text.TextUtils;

import com.dangdang.buy2.cart.model.CartRecommendItem;
import com.dangdang.buy2.cart.request.CartRecommendRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class CartGuessLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CartPresenter presenter;
    final CartRecommendRequest response;

    CartGuessLoadCallback(CartPresenter presenter, CartRecommendRequest response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7650, new Class[0], Void.TYPE).isSupported || this.presenter.view == null) {
            return;
        }
        // A failed response ends quietly: nothing is appended and nothing is shown.
        if (this.response.checkResponse()) {
            List<BaseProductInfo> dataList = this.response.getProducts();
            // Converts the products into recommend items unless a patch supplies the result
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataList}, this.presenter, CartPresenter.quickRedirect, false, 7635, new Class[]{List.class}, List.class);
            List itemList;
            // A patched list skips the mapping but still faces the empty check below.
            if (proxyResult.isSupported) {
                itemList = (List) proxyResult.result;
            } else if (ListUtils.isEmpty(dataList)) {
                // Null and an empty list both fail the later isEmpty check, so nothing is
                // appended.
                itemList = null;
            } else {
                List<CartRecommendItem> lists = new ArrayList();
                int count = 0;
                for (BaseProductInfo nextG : dataList) {
                    CartRecommendItem itemData = new CartRecommendItem();
                    // Items start unexposed, and index is the 0-based position: three products get
                    // 0, 1 and 2.
                    itemData.exposed = false;
                    itemData.traceId = nextG.requestId;
                    itemData.productId = nextG.id;
                    itemData.title = nextG.name;
                    itemData.adId = nextG.adv_id;
                    itemData.advUrl = nextG.adv_url;
                    itemData.price = nextG.price;
                    itemData.imageUrl = nextG.image_url;
                    itemData.tags = nextG.productTags;
                    itemData.labelUrl = nextG.atmosphere_image_big;
                    itemData.index = count;
                    count++;
                    lists.add(itemData);
                }
                itemList = lists;
            }
            if (!ListUtils.isEmpty(itemList)) {
                this.presenter.view.appendNodes(itemList);
                // This request id is the response's own, not the per-product requestId copied into
                // traceId.
                String requestId = this.response.getRequestId();
                if (!TextUtils.isEmpty(requestId)) {
                    // Example: request id r1 gives
                    // requestid=r1#model_name=mb_cart_guess#ref=mb_cart.
                    this.presenter.requestTrack("requestid=" + requestId + "#model_name=mb_cart_guess#ref=mb_cart");
                }
            }
        }
    }
}
