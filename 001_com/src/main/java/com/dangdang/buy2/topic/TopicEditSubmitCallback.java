/*
 * Handles the result of a topic write request sent from TopicEditActivity. After a successful
 * response to a live activity, it clears the input, resets the submit state, leaves through back
 * handling and shows the response message.
 */
package com.dangdang.buy2.topic;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.TopicWriteRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopicEditSubmitCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicEditActivity activity;
    final TopicWriteRequest response;

    TopicEditSubmitCallback(TopicEditActivity activity, TopicWriteRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // A failed response or a closed activity does nothing here, so the typed text stays in the
        // input.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20290, new Class[0], Void.TYPE).isSupported && this.activity.isActivityAlive() && this.response.checkResponse()) {
            this.activity.commentInput.setText("");
            TopicEditActivity.resetSubmitState(this.activity);
            this.activity.onBackPressed();
            // The toast uses the activity's stored mContext and is shown after onBackPressed has
            // been called.
            ToastManager.getInstance(this.activity.mContext).showText(this.response.getErrorMsg());
        }
    }
}
