/*
 * Records which of GiftsActivity's two gift replies has come back: a true flag marks
 * ebookGiftChecked and a false flag marks mainGiftChecked. The activity finishes as soon as both
 * marks are set, whichever reply arrives last. A failed reply shows a retry toast and finishes the
 * activity only once clickCount has passed 2.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.RemoveGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 赠品请求回调，两项都成功后关闭页面
 */
public final class GiftsFinishCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final RemoveGiftRequest response;
    final GiftsActivity activity;
    final boolean flag;

    GiftsFinishCallback(GiftsActivity giftsActivity, RemoveGiftRequest removeGiftRequest, boolean z) {
        this.activity = giftsActivity;
        this.response = removeGiftRequest;
        this.flag = z;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3424, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.isFinishing()) {
            return;
        }
        // Success marks are never cleared here, so a reply that succeeded earlier still counts
        // after the other request is retried.
        if (this.response.checkResponseAndShowMsg()) {
            if (this.flag) {
                this.activity.ebookGiftChecked = true;
            } else {
                this.activity.mainGiftChecked = true;
            }
            if (this.activity.ebookGiftChecked && this.activity.mainGiftChecked) {
                this.activity.finish();
                return;
            }
            return;
        }
        ToastManager.getInstance(this.activity.mContext).showText("操作失败，请重试");
        // With clickCount at 3 or more, a failure closes the page; below that, the page stays open
        // for another try.
        if (this.activity.clickCount > 2) {
            this.activity.finish();
        }
    }
}
