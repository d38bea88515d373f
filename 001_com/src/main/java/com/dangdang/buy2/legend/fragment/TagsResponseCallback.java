/*
 * Receives the asynchronous answer to a product-tag request for one page of history items. It
 * applies the tags to that page, appends the page to the fragment's shownProducts and refreshes
 * the grid adapter. It writes directly into the fragment's shownProducts, adapter and loadingMore
 * fields.
 */
package com.dangdang.buy2.legend.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.legend.request.ProductTagsRequest;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

import java.util.List;

public final class TagsResponseCallback implements ApiRequest.RequestCallback2 {

    final LegendFootHistoryFragment fragment;
    final ProductTagsRequest request;
    /**
     * The page list that was sent with the request; in the fragment this is its shared page
     * buffer.
     */
    final List products;
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    TagsResponseCallback(LegendFootHistoryFragment fragment, ProductTagsRequest request, List products) {
        this.fragment = fragment;
        this.request = request;
        this.products = products;
    }
    
    @Override
    public final void callBack() {
        if (changeQuickRedirect != null){
            Class[] argTypes = new Class[0];
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14017, argTypes, Void.TYPE);
            if(proxyResult.isSupported){
                return;
            }
        }
        // A response that fails the check leaves the fragment's lists and adapter untouched.
        if (!request.checkResponse()) {
            return;
        }
        // Each pass reads the tag object again, applies it to the whole page, appends the i-th
        // product and notifies the adapter. For a page of 4 items, shownProducts grows by 4 and
        // loadingMore ends up false.
        for (int i = 0; i < products.size(); i++) {
        JSONObject response = request.getProductTags();
        fragment.setProductTags(products, response);
        fragment.shownProducts.add((BaseProductInfo) products.get(i));
        fragment.adapter.notifyDataSetChanged();
        fragment.loadingMore = false;
        }
    }
}
