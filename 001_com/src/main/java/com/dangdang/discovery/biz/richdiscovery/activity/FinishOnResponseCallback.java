/*
 * Handles the reply to a suggestion sent from the feedback screen. On a response that passes
 * checkResponse, it shows the response's message as a quick toast and closes the screen.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.request.AddSuggestionRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FinishOnResponseCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect redirectHolder;
    final RichFeedBackActivity activity;
    final AddSuggestionRequest response;

    FinishOnResponseCallback(RichFeedBackActivity activity, AddSuggestionRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirectHolder, false, 27335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failing response does nothing here; no toast is shown and the screen stays open.
        if (this.response.checkResponse()) {
            ToastManager.showQuick(this.response.getErrorMsg());
            this.activity.finish();
        }
    }
}
