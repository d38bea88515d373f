/*
 * Applies a wish-list response to the product collection fragment, either replacing the shown
 * wishes or, when append is set, adding a further page. It first resets the loading UI. It then
 * keeps fragment.wishes and the adapter in step, advances the page counter, and adds or removes
 * the footer view depending on whether more pages remain.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.view.View;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.WishListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;

public final class ProductCollectionLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductCollectionFragment fragment;
    final WishListRequest response;
    final boolean append;

    ProductCollectionLoadCallback(ProductCollectionFragment fragment, WishListRequest response, boolean append) {
        this.fragment = fragment;
        this.response = response;
        this.append = append;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6280, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The result is ignored when the fragment has no activity or its activity is finishing.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            this.fragment.hideFlowView();
            this.fragment.hideLoading();
            this.fragment.emptyView.setVisibility(View.GONE);
            // This is cleared before the response is checked, so another page can be requested
            // even when this one failed.
            this.fragment.loadingMore = false;
            if (this.response.checkResponse()) {
                List<BaseProductInfo.Wish> wishes = this.fragment.filterNewWishes(this.response.getWishList());
                if (!ListUtils.isEmpty(wishes)) {
                    // On a first load the adapter gets the new list through replaceAll. An
                    // appended page is only added to fragment.wishes, and then the adapter is
                    // notified.
                    if (!this.append) {
                        this.fragment.wishes.clear();
                        this.fragment.wishes.addAll(wishes);
                        this.fragment.adapter.replaceAll(wishes);
                    } else {
                        this.fragment.wishes.addAll(wishes);
                        this.fragment.adapter.notifyDataSetChanged();
                    }
                    // The post-increment compares against the old page. With pageCount 3 and page
                    // 1, hasMore is true and page becomes 2. With page 3, hasMore is false and
                    // page becomes 4. The page only advances when the filtered list is non-empty.
                    this.fragment.hasMore = this.response.getPageCount() > this.fragment.page++;
                    if (!this.fragment.hasMore) {
                        this.fragment.adapter.removeFooterView();
                    } else if (!this.fragment.adapter.hasFooterView()) {
                        ((ListSupportAdapter) this.fragment.adapter).addFooterView(this.fragment.footerView);
                    }
                } else if (!this.append) {
                    this.fragment.emptyView.setVisibility(View.VISIBLE);
                }
            } else if (!this.append) {
                // Only a first load reacts to errors. Code 1 shows the empty view, code 480 shows
                // the flow view, and any other code leaves both hidden.
                if (this.response.getErrorCode() == 1) {
                    this.fragment.emptyView.setVisibility(View.VISIBLE);
                } else if (this.response.getErrorCode() == 480) {
                    this.fragment.showFlowView();
                }
            }
        }
    }
}
