/*
 * Forwards the outcome of an UpdateCommentScoreRequest to its ShortBookScoreFragment when the
 * request calls back. A code of 0 counts as success, and the request's tips text is passed along
 * with the result.
 */
package com.dangdang.buy2.product.fragment;

import com.dangdang.buy2.product.comment.UpdateCommentScoreRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** Request callback of ShortBookScoreFragment: reports the score update result to the fragment. */
public final class ShortBookScoreCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShortBookScoreFragment fragment;
    final UpdateCommentScoreRequest info;

    ShortBookScoreCallback(ShortBookScoreFragment fragment, UpdateCommentScoreRequest info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void callBack() {
        // The fragment is told only while its view is alive, so a reply that arrives after the
        // view is gone is dropped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21275, new Class[0], Void.TYPE).isSupported && fragment.isViewAlive()) {
            fragment.onSubmitFinished(info.code == 0, info.tips);
        }
    }
}
