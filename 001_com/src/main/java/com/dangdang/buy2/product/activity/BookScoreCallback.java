/*
 * Finishes a comment-detail request for a book-score screen: when the response check passes, the
 * detail goes into the activity's productScore, fragmentsReady is set and initFragments runs, in
 * that order, so both fields are set before the fragments are built. If the patch proxy reports
 * the call supported, the body is skipped.
 */
package com.dangdang.buy2.product.activity;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.MixCommentDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookScoreCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ProductBookScoreNewActivity activity;
    final MixCommentDetailRequest response;

    BookScoreCallback(ProductBookScoreNewActivity paramProductBookScoreNewActivity, MixCommentDetailRequest paramMixCommentDetailRequest) {
        this.activity = paramProductBookScoreNewActivity;
        this.response = paramMixCommentDetailRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed check leaves the activity untouched.
        if (this.response.checkResponseAndShowMsg()) {
            this.activity.productScore = this.response.getDetail();
            this.activity.fragmentsReady = true;
            this.activity.initFragments();
        }
    }
}
