package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.operate.RichCommitFeedbackOperate;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichFeedBackActivity$4 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichFeedBackActivity this$0;
    final RichCommitFeedbackOperate val$operate;

    RichFeedBackActivity$4(RichFeedBackActivity richFeedBackActivity, RichCommitFeedbackOperate richCommitFeedbackOperate) {
        this.this$0 = richFeedBackActivity;
        this.val$operate = richCommitFeedbackOperate;
    }

    @Override
    public void callBack() {
        // If checkResponse fails, nothing happens: no toast is shown, and the page stays open with
        // the text kept.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31653, new Class[0], Void.TYPE).isSupported && this.val$operate.checkResponse()) {
            // getErrorMsg is shown even on success, and then the page closes.
            ToastManager.showToast(this.val$operate.getErrorMsg());
            this.this$0.finish();
        }
    }
}
