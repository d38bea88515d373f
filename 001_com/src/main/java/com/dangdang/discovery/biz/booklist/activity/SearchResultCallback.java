/*
 * Fills the suggestion area of BookListSearchActivity from a HotKeywordRequest. On a valid
 * response, adviceKeywords is replaced with the returned hotKeywords and the adviceList tags are
 * redrawn from it.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.discovery.biz.booklist.request.HotKeywordRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchResultCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HotKeywordRequest request;
    final BookListSearchActivity activity;

    SearchResultCallback(BookListSearchActivity activity, HotKeywordRequest hotKeywordRequest) {
        this.activity = activity;
        this.request = hotKeywordRequest;
    }

    public final void callBack() {
        // Skipped when isActivityReferenceValidFor is false or the response check fails, which leaves the current
        // suggestions in place.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30402, new Class[0], Void.TYPE).isSupported && BookListSearchActivity.isActivityReferenceValidFor(this.activity) && this.request.checkResponse()) {
            // Cleared before the null check, so a response with null hotKeywords leaves an empty
            // suggestion list rather than the previous words.
            this.activity.adviceKeywords.clear();
            if (this.request.hotKeywords != null) {
                this.activity.adviceKeywords.addAll(this.request.hotKeywords);
            }
            BookListSearchActivity.fillTagViewsFor(this.activity, this.activity.adviceList, this.activity.adviceKeywords);
        }
    }
}
