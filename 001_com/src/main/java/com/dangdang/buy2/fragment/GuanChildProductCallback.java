/*
 * Handles the BookBangRequest reply that fills one tab of a tabbed floor in GuanFragment. The
 * products become GuanInfo rows under info.parentInfo and are cached in info.items. They are
 * inserted below the parent row only if this tab is still the selected one, and then the grid
 * scrolls. Header views are hidden at the end unless the fragment is destroyed or has no adapter.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.helper.GuanUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.BookBangRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GuanChildProductCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final GuanFragment fragment;
    final BookBangRequest response;
    final GuanInfo info;
    final boolean append;
    final int scrollPosition;
    final int scrollOffset;

    /**
     * scrollPosition and scrollOffset are used only when append is false. When append is true, the
     * grid scrolls to the parent row at offset 0.
     */
    GuanChildProductCallback(GuanFragment guanFragment, BookBangRequest bookBangRequest, GuanInfo info, boolean append, int scrollPosition, int scrollOffset) {
        this.fragment = guanFragment;
        this.response = bookBangRequest;
        this.info = info;
        this.append = append;
        this.scrollPosition = scrollPosition;
        this.scrollOffset = scrollOffset;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10837, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment.isDestroyed || fragment.adapter == null) {
            return;
        }
        List products = response.getProducts();

        if (products != null && products.size() > 0) {
            List<GuanInfo> infoList = GuanUtils.fromBookBang(products, info.parentInfo);
            // Rows are cached only once. If the tab already holds items, this reply is dropped and
            // nothing is inserted.
            if (info.items == null || info.items.isEmpty()) {
                info.items = infoList;
                int indexOfParent = fragment.adapter.getItems().indexOf(info.parentInfo);
                if (indexOfParent >= 0 && indexOfParent < fragment.adapter.getItemCount()) {
                    if (info.parentInfo != null) {
                        // parentInfo.position holds the selected tab index, so this checks that
                        // this tab is still selected. A reply that arrives after the user switched
                        // tabs is kept in info.items but not shown.
                        if (info.parentInfo.items != null && info.parentInfo.items.indexOf(info) == info.parentInfo.position) {
                            fragment.adapter.insertAll(indexOfParent + 1, info.items);
                            if (append) {
                                fragment.gridLayoutManager.scrollToPositionWithOffset(indexOfParent, 0);
                            } else {
                                fragment.gridLayoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                            }
                        }
                    }

                }
            }

        }
        // This also runs when the reply had no products, so the headers are hidden on an empty
        // reply as well.
        fragment.hideHeaderViews();
    }
}
