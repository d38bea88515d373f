/*
 * Sets the result activity's title from the voice query in the response that SearchResultCallback
 * holds. SearchResultCallback posts this to the activity's handler only when that text is
 * non-empty.
 */
package com.dangdang.buy2.search.voice;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResultTitleUpdater implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchResultCallback owner;

    ResultTitleUpdater(SearchResultCallback searchResultCallback) {
        this.owner = searchResultCallback;
    }

    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18801, new Class[0], Void.TYPE).isSupported) {
            this.owner.activity.setTitleInfo(this.owner.response.getVoiceQuery());
        }
    }
}
