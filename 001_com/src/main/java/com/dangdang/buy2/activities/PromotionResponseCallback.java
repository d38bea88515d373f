package com.dangdang.buy2.activities;

import com.dangdang.model.NewPromotion;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.PromotionListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Loads both promotion lists into the activity and the adapter, or shows the error layout when the
 * response check fails.
 */
public final class PromotionResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final PromotionActivity activity;

    final PromotionListRequest result;

    PromotionResponseCallback(PromotionActivity activity, final PromotionListRequest result) {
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
            activity.promotions = result.getPromotions();
            activity.secondaryPromotions = result.getSecondaryPromotions();
            activity.hasMoreFirst = result.hasMoreFirst();
            activity.hasMoreSecond = result.hasMoreSecond();
            PromotionActivity.access$12400(this.activity, this.activity.promotions);
            PromotionActivity.access$13400(this.activity, this.activity.secondaryPromotions);
            // If either list has more, a "more" placeholder is appended to the first list only,
            // after both lists are handed to the activity.
            if ((activity.hasMoreFirst) || (activity.hasMoreSecond)) {
                NewPromotion localNewPromotion = new NewPromotion();
                localNewPromotion.componentId = "more";
                this.activity.promotions.add(localNewPromotion);
            }

            // Clearing first keeps old items out of the adapter.
            this.activity.promotionAdapter.clear();
            this.activity.promotionAdapter.setData(this.activity.promotions);
            return;
        }

        activity.visibleErrorLayout();
    }
}
