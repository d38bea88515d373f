/*
 * Handles the result of a gift select or remove request. It sets presenter.ebookReady when
 * isSelect is true and presenter.giftReady otherwise, and hides loading once both flags are set. A
 * failed response shows a generic retry toast.
 */
package com.dangdang.buy2.callback2;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.RemoveGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 选择操作请求的回调
 */
public final class OperationCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final RemoveGiftRequest result;
    final boolean isSelect;
    final GiftSelectController presenter;

    OperationCallback(GiftSelectController presenter, RemoveGiftRequest result, boolean isSelect) {
        this.presenter = presenter;
        this.result = result;
        this.isSelect = isSelect;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17671, new Class[0], Void.TYPE).isSupported){
             return;
        }
        if (presenter.isContextDestroyed()) return;

        // EBookSelectCallback shares both flags, so either callback can be the one that completes
        // the pair.
        if (result.checkResponseAndShowMsg()) {
            if (isSelect)
                presenter.ebookReady = true;
            else
                presenter.giftReady = true;
            if (presenter.ebookReady && presenter.giftReady) {
                presenter.callback.hideLoading();
            }
        } else {
            ToastManager.getInstance(presenter.context).showToast("操作失败，请重试");
            // After a failure, loading stays visible unless clickCount is above 2.
            if (presenter.clickCount > 2) presenter.callback.hideLoading();
        }

    }
}
