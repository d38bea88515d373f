/*
 * Completion callback for a BangCategoryProductRequest that fills a TopSearchModel. On a valid
 * response with more than one product, it appends them to the model's item list; otherwise it sets
 * mCountDownTimer to 2. In every case it then asks the adapter to redraw the row at the stored
 * position.
 */
package com.dangdang.adapter;

import com.dangdang.discovery.biz.home.model2.TopSearchModel;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.BangCategoryProductRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class TopSearchProductCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallBangAdapter adapter;

    final BangCategoryProductRequest request;
    final TopSearchModel model;
    /**
     * Adapter position of the row showing this model; it is refreshed when the request completes.
     */
    final int position;

    TopSearchProductCallback(MallBangAdapter mallBangAdapter, BangCategoryProductRequest bangCategoryProductRequest, TopSearchModel topSearchModel, int i) {
        this.adapter = mallBangAdapter;
        this.request = bangCategoryProductRequest;
        this.model = topSearchModel;
        this.position = i;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 577, new Class[0], Void.TYPE).isSupported) {
            if (this.request.checkResponse()) {
                // Reset to 0 on any valid response; the check below may still set it to 2.
                this.model.mCountDownTimer = 0L;
                ArrayList<BaseProductInfo> products = this.request.getProducts();
                // A single product counts as failure: with one item, as with none or null, nothing
                // is added and mCountDownTimer becomes 2.
                if (products == null || products.size() <= 1) {
                    this.model.mCountDownTimer = 2L;
                } else {
                    // Appended, not replaced, so items from earlier calls stay in the list.
                    this.model.mTopSearchItemList.addAll(products);
                }
            } else {
                this.model.mCountDownTimer = 2L;
            }
            // Runs after both success and failure, so the row always reflects the new model state.
            this.adapter.notifyItemChanged(this.position);
        }
    }
}
