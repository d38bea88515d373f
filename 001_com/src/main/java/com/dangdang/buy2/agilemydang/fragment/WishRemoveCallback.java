/*
 * Completes a wish removal for ProductCollectionFragment after a DeleteWishlistRequest returns. On
 * success the wish is taken out of the fragment's wishes list, the adapter redraws, and the empty
 * view appears if nothing remains. The request's error message is shown as a toast whether or not
 * the removal succeeded, but nothing runs once the activity is gone.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.view.View;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.DeleteWishlistRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishRemoveCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ProductCollectionFragment fragment;
    final DeleteWishlistRequest response;
    final BaseProductInfo.Wish wish;

    WishRemoveCallback(ProductCollectionFragment productCollectionFragment, DeleteWishlistRequest actionResponse, BaseProductInfo.Wish wish) {
        this.fragment = productCollectionFragment;
        this.response = actionResponse;
        this.wish = wish;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            // Local state changes only after checkResponse passes, so on a failure the row stays
            // in place.
            if (this.response.checkResponse()) {
                // If wishes is null, the removal and the redraw are both skipped.
                if (this.fragment.wishes != null) {
                    this.fragment.wishes.remove(this.wish);
                    this.fragment.adapter.notifyDataSetChanged();
                }
                // Checked after the removal, so deleting the last wish (1 to 0) turns on the empty
                // view.
                if (ListUtils.isEmpty(this.fragment.wishes)) {
                    this.fragment.emptyView.setVisibility(View.VISIBLE);
                }
            }
            // The toast shows getErrorMsg on both outcomes, so its text always comes from the
            // response.
            this.fragment.showToast(this.response.getErrorMsg());
        }
    }
}
