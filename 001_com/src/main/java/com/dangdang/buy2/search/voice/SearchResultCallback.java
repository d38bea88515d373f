/*
 * Receives completion of a voice-search request and hands UI work to the activity's handler. It
 * posts a title update when the voice query is non-empty, then a list update when the response
 * passes checkResponse. If the check fails, it rolls the activity's page count back by one.
 */
package com.dangdang.buy2.search.voice;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.VoiceSearchRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchVoiceResultActivity activity;
    final VoiceSearchRequest response;
    /**
     * When true, the response's page count replaces the activity's pageCount before the list
     * update is posted.
     */
    final boolean updateCount;

    SearchResultCallback(SearchVoiceResultActivity searchVoiceResultActivity, VoiceSearchRequest voiceSearchRequest,
            boolean z) {
        this.activity = searchVoiceResultActivity;
        this.response = voiceSearchRequest;
        this.updateCount = z;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18800, new Class[0], Void.TYPE).isSupported) {
            if (!TextUtils.isEmpty(this.response.getVoiceQuery())) {
                this.activity.handler.post(new ResultTitleUpdater(this));
            }
            if (this.response.checkResponse()) {
                if (this.updateCount) {
                    this.activity.pageCount = this.response.getPageCount();
                }
                this.activity.handler.post(new ResultListUpdater(this));
                return;
            }
            // On a failed response, a pageCount of 3 becomes 2, and no list update is posted.
            this.activity.pageCount--;
        }
    }
}
