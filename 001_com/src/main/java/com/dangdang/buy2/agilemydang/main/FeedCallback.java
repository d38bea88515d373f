/*
 * Called when the feed request ends; if the response checks out and the listener is still set, it
 * appends the parsed reviews and the request's totalNum to the view.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.BookReviewListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FeedCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final AgileCommunityPresenter owner;
    final BookReviewListRequest request;

    FeedCallback(AgileCommunityPresenter owner, BookReviewListRequest request){
        this.owner = owner;
        this.request = request;
    }


    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7557, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener is null after release, so a response arriving later is ignored.
        if (owner.listener == null) {
            return;
        }
        // Only a valid response is appended; on a failure the feed stays as it was.
        if (request.checkResponse()) {
            // No trimming here, unlike FansListCallback: the list goes to the view exactly as the
            // request parsed it.
            owner.listener.appendBookReviews(request.getReviewList(), request.totalNum);
        }
    }
}
