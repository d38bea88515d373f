/*
 * Reacts to a category tapped in the float list. It records that the screen has left root state
 * and remembers the tapped position. Then, if the item has a key, it builds a SearchFilterRequest
 * from the activity's current keyword, promotion, coupon and other settings and starts it
 * asynchronously. Completion flows through CategoryFloatRequestCallback and
 * CategoryFloatRequestRunnable to message 102.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.model.CategoryFloatItem;
import com.dangdang.request.SearchFilterRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryFloatSelectListener implements CategoryFloatActivity.SelectListener {
    final CategoryFloatActivity activity;

    CategoryFloatSelectListener(CategoryFloatActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void onItemSelected(CategoryFloatItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, Integer.valueOf(position)}, this, changeQuickRedirect, false, 2576, new Class[]{CategoryFloatItem.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // rootCategory and position are updated even when the key is empty and no request is sent.
        this.activity.rootCategory = false;
        this.activity.position = position;
        if (!TextUtils.isEmpty(item.ci.key)) {
            // Each tap replaces the activity's searchRequest, and the later callbacks read the
            // request back from that field.
            this.activity.searchRequest = new SearchFilterRequest(this.activity);
            this.activity.searchRequest.setPassback(this.activity.passBack);
            this.activity.searchRequest.setShowLoading(true);
            this.activity.searchRequest.setCategoryId(item.ci.key);
            this.activity.searchRequest.setKeyword(this.activity.keyword);
            this.activity.searchRequest.setSinglePromo(this.activity.timeSale);
            this.activity.searchRequest.enableCustomAction();
            this.activity.searchRequest.setDataFinish(false);
            this.activity.searchRequest.setGiantMall(this.activity.giantMall);
            this.activity.searchRequest.setExtraParams(this.activity.params);
            // The action is "list_filter" when the keyword is empty and "list_search_filter" when
            // a keyword is set.
            this.activity.searchRequest.setAction(TextUtils.isEmpty(this.activity.keyword) ? "list_filter" : "list_search_filter");
            // Outside a promotion, promotion is switched off and given an empty id.
            if (this.activity.fromPromotion) {
                this.activity.searchRequest.setPromotion(true, this.activity.promoId);
            } else {
                this.activity.searchRequest.setPromotion(false, "");
            }
            this.activity.searchRequest.setCoupon(this.activity.couponProduct);
            this.activity.searchRequest.setApplyId(this.activity.applyId);
            this.activity.searchRequest.setFinishEnable(true);
            this.activity.searchRequest.asyncRequest(new CategoryFloatRequestCallback(this), false);
        }
    }


}
