/*
 * Applies the result of a SetHelpfulRequest2 vote: on error code 0 it marks the comment liked,
 * adds one to its count and redraws the row; any other code toasts the error message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LikeServiceCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SetHelpfulRequest2 request;
    final LikeCommentListener outer;

    LikeServiceCallback(LikeCommentListener outer, SetHelpfulRequest2 request) {
        this.outer = outer;
        this.request = request;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5141, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Skips all work once the context is gone or the activity is finishing, so no toast or row
        // update targets a closing screen.
        if (outer.adapter.context == null || outer.adapter.activity.isFinishing()) {
            return;
        }
        if (request.getErrorCode() == 0) {
            outer.model.isLike = "1";
            // helpNum must parse as an int; "0" becomes "1".
            outer.model.helpNum = String.valueOf(Integer.valueOf(outer.model.helpNum) + 1);
            outer.adapter.notifyItemChanged(outer.position);
        } else {
            ToastManager.with(outer.adapter.context).show(request.getErrorMsg());
        }
    }
}
