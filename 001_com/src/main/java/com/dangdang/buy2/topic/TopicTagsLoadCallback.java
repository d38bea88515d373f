/*
 * Handles the result of a comment write from TopicTagsActivity. After a successful response to a
 * live activity, it refreshes the screen, clears the comment box and shows the response message as
 * a toast.
 */
package com.dangdang.buy2.topic;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.TopicWriteRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopicTagsLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicTagsActivity activity;
    final TopicWriteRequest response;

    TopicTagsLoadCallback(TopicTagsActivity activity, TopicWriteRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // A failed response or a closed activity changes nothing, so the typed comment stays in
        // the box.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20314, new Class[0], Void.TYPE).isSupported && TopicTagsActivity.isActivityAlive(this.activity) && this.response.checkResponse()) {
            // refresh runs before the box is cleared, with the response already accepted by
            // checkResponse.
            this.activity.refresh();
            this.activity.commentEdit.setText("");
            ToastManager.getInstance(this.activity.mContext).showText(this.response.getErrorMsg());
        }
    }
}
