package com.dangdang.buy2.activities;

import com.dangdang.model.NewPromotion;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CmsListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the promotion page's floors into the activity: the title from the rows, the drawer from
 * the floor titles, the rows into the sticky-header adapter; or shows the error layout when the
 * response check fails.
 */
public final class PromotionResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final PromotionActivity activity;

    final CmsListRequest2 result;

    PromotionResponseCallback(PromotionActivity activity, final CmsListRequest2 result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6026, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (result.checkResponse()) {
            // A finishing activity is left untouched.
            if (this.activity.isFinishing()) {
                return;
            }
            activity.dismissErrorLayout();
            List<NewPromotion> rows = new ArrayList<>(result.getMainPromotions());
            activity.promotions = new ArrayList<>(result.getTitlePromotions());
            activity.cachedPromotions = rows;
            // A product list pages on by tab (loadNextPage); a page that ends in a 342, 343 or 346
            // floor pages on by that floor (loadNextPageWithFlag).
            activity.headerLoadPending = result.hasProductList();
            activity.footerLoadPending = result.hasMore();
            activity.updateTitle(rows);
            activity.updateNavigation(activity.promotions);
            // If either way pages on, a "more" placeholder ends the list.
            if (activity.headerLoadPending || activity.footerLoadPending) {
                NewPromotion localNewPromotion = new NewPromotion();
                localNewPromotion.componentId = "more";
                rows.add(localNewPromotion);
            }

            // Clearing first keeps old items out of the adapter.
            this.activity.headersAdapter.clear();
            this.activity.headersAdapter.addAll(rows);
            return;
        }

        activity.visibleErrorLayout();
    }
}
