/*
 * Completion callback for a shop dynamic-feed request that merges the returned product groups into
 * the fragment's item list. Nothing happens if the activity is no longer alive, and a failed
 * response shows the request's error message as a toast. On page 1 the list is cleared first, so a
 * refresh replaces old content, and an empty first page shows the empty-state text. Later pages
 * append to the list. The adapter then receives the whole list.
 */
package com.dangdang.buy2.shop.fragment;

import com.dangdang.buy2.shop.model.ShopDataGroup;
import com.dangdang.buy2.shop.request.ShopDynamicRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ShopDynamicStateCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopDynamicStateFragment fragment;
    final ShopDynamicRequest request;


    ShopDynamicStateCallback(ShopDynamicStateFragment fragment, ShopDynamicRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment.isActivityAlive()) {
            if (request.checkResponse()) {
                List<ShopDataGroup> productGroups = request.productGroups;
                boolean lastPage = request.lastPage;
                // This patch check uses the fragment's redirect, so a Robust patch can replace the
                // merge step; when it does, none of the list updates below run.
                if (!PatchProxy.proxy(new Object[]{productGroups, Byte.valueOf(lastPage ? (byte) 1 : (byte) 0)}, fragment, ShopDynamicStateFragment.changeQuickRedirect, false, 19564, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    if (fragment.page == 1) {
                        fragment.items.clear();
                        if (productGroups == null || productGroups.isEmpty()) {
                            fragment.setupEmptyTextView();
                        }
                    }
                    // A null result on a later page leaves the items unchanged, but the flag and
                    // adapter are still updated.
                    if (productGroups != null) {
                        fragment.items.addAll(productGroups);
                    }
                    fragment.hasMoreData = lastPage;
                    fragment.adapter.updateData(fragment.items);
                }
            }
            else {
                ToastManager.getInstance(fragment.getContext()).showText(request.getErrorMsg());
            }
        }
    }
}
