/*
 * Handles completion of the WarnGoodsRequest sent by WarnGoodsSubmitListener. It reaches the
 * activity through that owning listener and passes request.result to onWarnSuccess, or shows a
 * please-wait toast when the response check fails.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.WarnGoodsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 【类说明】催货请求结果回调
 */
public final class WarnGoodsResponseCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsSubmitListener owner;
    final WarnGoodsRequest request;

    WarnGoodsResponseCallback(WarnGoodsSubmitListener warnGoodsSubmitListener, WarnGoodsRequest request) {
        this.owner = warnGoodsSubmitListener;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6865, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Only checkResponse decides success, and request.result is read only on that path, so a
        // failed response never reaches onWarnSuccess.
        if (this.request.checkResponse()) {
            this.owner.activity.onWarnSuccess(this.request.result);
        } else {
            ToastManager.getInstance(this.owner.activity.mContext).showToast("目前不能催货，请耐心等待");
        }
    }
}
