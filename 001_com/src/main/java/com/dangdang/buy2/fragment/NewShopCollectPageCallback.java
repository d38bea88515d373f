/*
 * Handles the reply to cancelling one collected shop at a given list position. On success it
 * reports the current shop and order type to the tab listener and shows the reply message. It then
 * trims the list back to the start of the page that held the shop and requests that page again, so
 * later entries are reloaded. On failure it only shows the error message.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.request.CancelCollectRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class NewShopCollectPageCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewShopCollectFragment fragment;
    final int position;
    final CancelCollectRequest response;

    NewShopCollectPageCallback(NewShopCollectFragment newShopCollectFragment, CancelCollectRequest cancelCollectRequest, int i) {
        this.fragment = newShopCollectFragment;
        this.response = cancelCollectRequest;
        this.position = i;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
            return;
        }
        if (this.response.checkResponse()) {
            // The string joins shopType and orderType as key=value pairs separated by #.
            String str = "shop_type=" + this.fragment.shopType + "#order_type=" + this.fragment.orderType;
            this.fragment.tabListener.loadShopList(str);
            // The same getErrorMsg text is shown as a toast on success and on failure.
            ToastManager.getInstance(this.fragment.getActivity()).show(this.response.getErrorMsg());
            if (this.fragment.shopList != null) {
                this.fragment.saveScrollPosition();
                // drop everything from the start of the page holding the cancelled shop and reload that page
                int i = this.position / this.fragment.pageSize * this.fragment.pageSize;
                // Integer division gives the page index: with pageSize 10 and position 23 the
                // start index is 20 and pageNum becomes 2, then 3 on the next line. pageSize must
                // be nonzero here, or the division throws ArithmeticException.
                this.fragment.pageNum = this.position / this.fragment.pageSize;
                this.fragment.pageNum = this.fragment.pageNum + 1;
                ArrayList arrayList = new ArrayList();
                while (i < this.fragment.shopList.size()) {
                    arrayList.add(this.fragment.shopList.get(i));
                    i++;
                }
                // removeAll drops every list element equal to any collected one, and the adapter
                // is then told to redraw the shorter list.
                this.fragment.shopList.removeAll(arrayList);
                this.fragment.footerView.setVisibility(View.GONE);
                this.fragment.adapter.notifyDataSetChanged();
                // hasMore is cleared and the footer hidden before requestShopList with false
                // fetches the page again.
                this.fragment.hasMore = false;
                this.fragment.requestShopList(this.fragment.collectType, this.fragment.tabIndex, false);
                return;
            }
            return;
        }
        ToastManager.getInstance(this.fragment.getActivity()).show(this.response.getErrorMsg());
    }
}
