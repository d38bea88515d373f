/*
 * Handles the result of submitting the feedback text. Once the response passes its check, it shows
 * the operate object's message as a toast and closes the page. If the check fails nothing happens,
 * and the page stays open with the typed text still in place.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.operate.RichCommitFeedbackOperate;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichFeedBackActivity$4 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichFeedBackActivity activity;
    final RichCommitFeedbackOperate operate;

    RichFeedBackActivity$4(RichFeedBackActivity richFeedBackActivity, RichCommitFeedbackOperate richCommitFeedbackOperate) {
        this.activity = richFeedBackActivity;
        this.operate = richCommitFeedbackOperate;
    }

    @Override
    public void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31653, new Class[0], Void.TYPE).isSupported && this.operate.checkResponse()) {
            ToastManager.showToast(this.operate.getErrorMsg());
            this.activity.finish();
        }
    }
}
