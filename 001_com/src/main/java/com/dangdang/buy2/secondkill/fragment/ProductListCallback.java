/*
 * Handles the product list response for one SecondKillFragment page. On a good response it stores
 * the default product id, makes sure a load-more footer is attached and replaces productList. It
 * then moves the product named by headProductId to the front and hands the list to access$13700.
 * An empty or null list instead sets noMoreData and stops. Nothing happens when checkResponse
 * fails.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.dangdang.buy2.R;
import com.dangdang.model.SecondKillProductInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.ListSupportAdapter;

public final class ProductListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final SecondKillFragment fragment;

    ProductListCallback(SecondKillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18985, new Class[0], Void.TYPE).isSupported && this.fragment.listRequest.checkResponse()) {
            this.fragment.defaultProductId = this.fragment.listRequest.getDefaultProductId();
            SecondKillProductInfo topProduct = null;
            // The footer is built and added only when an adapter exists and l() returns false. It
            // starts with the progress bar and the more text shown (0 is VISIBLE) and the no-more
            // text hidden (8 is GONE).
            if (!(this.fragment.adapter == null || this.fragment.adapter.l())) {
                this.fragment.footerView = LayoutInflater.from(this.fragment.appContext).inflate(R.layout.footer_load_more, null);
                this.fragment.footerView.findViewById(R.id.tv_no_more).setVisibility(8);
                this.fragment.footerView.findViewById(R.id.pb_indicator).setVisibility(0);
                this.fragment.footerView.findViewById(R.id.tv_more).setVisibility(0);
                ((ListSupportAdapter) this.fragment.adapter).addFooterView(this.fragment.footerView);
            }
            // On page 1 an existing footer is hidden.
            if (!(this.fragment.footerView == null || this.fragment.page != 1)) {
                this.fragment.footerView.setVisibility(8);
            }
            this.fragment.productList = this.fragment.listRequest.getProductList();
            // pageIndex holds this response's list size, 0 when the list is null, and bounds the
            // search below.
            this.fragment.pageIndex = this.fragment.productList == null ? 0 : this.fragment.productList.size();
            if (this.fragment.productList == null || this.fragment.productList.size() == 0) {
                this.fragment.noMoreData = true;
                return;
            }
            int getPosition;
            // Suppose headProductId matches the item at index 3 of 10. The loop stops at 3, that
            // item is removed and reinserted at 0, and the order becomes 3, 0, 1, 2, 4 and on.
            // Nothing moves when the id is empty or already first.
            if (!(TextUtils.isEmpty(this.fragment.headProductId) || this.fragment.headProductId.equals(((SecondKillProductInfo) this.fragment.productList.get(0)).product_id))) {
                // move the product that should be shown first to the top of the list
                for (getPosition = 0; getPosition < this.fragment.pageIndex; getPosition++) {
                    topProduct = (SecondKillProductInfo) this.fragment.productList.get(getPosition);
                    if (this.fragment.headProductId.equals(((SecondKillProductInfo) this.fragment.productList.get(getPosition)).product_id)) {
                        break;
                    }
                }
                // If the loop ran off the end, getPosition is reset to 0, so no item moves even
                // though topProduct then holds the last item. access$15200 runs only when a match
                // was found.
                if (getPosition < this.fragment.pageIndex) {
                    SecondKillFragment.access$15200(this.fragment);
                } else {
                    getPosition = 0;
                }
                if (getPosition != 0) {
                    this.fragment.productList.remove(getPosition);
                    this.fragment.productList.add(0, topProduct);
                }
            }
            // noMoreData is cleared only after a non-empty list has been handed on.
            SecondKillFragment.access$13700(this.fragment, this.fragment.productList);
            this.fragment.noMoreData = false;
        }
    }
}
