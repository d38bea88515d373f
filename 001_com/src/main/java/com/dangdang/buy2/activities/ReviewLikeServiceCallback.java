/*
 * Applies a SetHelpfulRequest2 vote result to a nested reply: error code 0 marks it liked, adds
 * one to helpNum and redraws the row, and any other code toasts the error message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewLikeServiceCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SetHelpfulRequest2 request;
    final ReviewLikeListener outer;

    ReviewLikeServiceCallback(ReviewLikeListener outer, SetHelpfulRequest2 request) {
        this.outer = outer;
        this.request = request;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5149, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Returns without effect when the context is null or the activity is finishing, so a late
        // response touches no closing screen.
        if (outer.adapter.context == null || outer.adapter.activity.isFinishing()) {
            return;
        }
        if (request.getErrorCode() == 0) {
            outer.model.isLike = "1";
            // helpNum must parse as an int; "5" becomes "6".
            outer.model.helpNum = String.valueOf(Integer.valueOf(outer.model.helpNum) + 1);
            outer.adapter.notifyItemChanged(outer.position);
        } else {
            ToastManager.with(outer.adapter.context).show(request.getErrorMsg());
        }
    }
}
