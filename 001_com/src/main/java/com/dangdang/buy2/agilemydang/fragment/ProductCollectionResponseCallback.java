/*
 * Handles the wish-list page response for ProductCollectionFragment. It stops early if the
 * activity is gone; otherwise it clears the loading and refresh indicators and hides the empty
 * view before reading the result. A good non-empty page either replaces the list (append false) or
 * extends it (append true), then sets hasMore and the footer from the page total. An empty or
 * failed first page can bring back the empty view, while failures on appended pages change nothing
 * further.
 */
package com.dangdang.buy2.agilemydang.fragment;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ListResponse2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/*
 商品收藏列表回调
  */
public final class ProductCollectionResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ProductCollectionFragment fragment;
    final ListResponse2 response;
    final boolean append;

    ProductCollectionResponseCallback(ProductCollectionFragment productCollectionFragment, ListResponse2 listResponse2, boolean append) {
        this.fragment = productCollectionFragment;
        this.response = listResponse2;
        this.append = append;
    }
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No UI is touched once the activity is null or finishing, because the response may arrive
        // after the screen has closed.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            this.fragment.dismissLoading();
            this.fragment.stopRefreshing();
            this.fragment.emptyView.setVisibility(8);
            // Cleared before the result is checked, so the flag is false on every path past this
            // point, whether the load succeeded or not.
            this.fragment.loading = false;
            if (this.response.checkResponse()) {
                List convertList = ProductCollectionFragment.convertList(this.fragment, this.response.getList());
                if (!ListUtils.isEmpty(convertList)) {
                    // A first page replaces both wishList and the adapter contents; an appended
                    // page is added to wishList and only a redraw is requested.
                    if (!this.append) {
                        this.fragment.wishList.clear();
                        this.fragment.wishList.addAll(convertList);
                        this.fragment.adapter.replaceAll(convertList);
                    } else {
                        this.fragment.wishList.addAll(convertList);
                        this.fragment.adapter.notifyDataSetChanged();
                    }
                    ProductCollectionFragment productCollectionFragment = this.fragment;
                    // The post-increment compares the page total with the old pageIndex and then
                    // advances it. With pageTotal 3 and pageIndex 1, the test is 3 > 1, so hasMore
                    // is true and pageIndex becomes 2; once pageIndex reaches 3 the test is false.
                    boolean hasMore = this.response.getPageTotal() > this.fragment.pageIndex++;
                    productCollectionFragment.hasMore = hasMore;
                    // The footer is removed when no pages remain and is added only if it is
                    // absent, so repeated pages never stack a second footer.
                    if (!this.fragment.hasMore) {
                        this.fragment.adapter.removeFooterView();
                        return;
                    } else if (!this.fragment.adapter.hasFooterView()) {
                        this.fragment.adapter.addFooterView(this.fragment.footerView);
                        return;
                    } else {
                        return;
                    }
                } else if (!this.append) {
                    this.fragment.emptyView.setVisibility(0);
                    return;
                } else {
                    return;
                }
            } else if (!this.append) {
                // Error codes are acted on only for a first load: code 1 shows the empty view and
                // 480 calls handleLoginExpired; any other code leaves the screen as it is.
                if (this.response.getErrorCode() == 1) {
                    this.fragment.emptyView.setVisibility(0);
                } else if (this.response.getErrorCode() == 480) {
                    this.fragment.handleLoginExpired();
                }
            }
        }
    }
}
