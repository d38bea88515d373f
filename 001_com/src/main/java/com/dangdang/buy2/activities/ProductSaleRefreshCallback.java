/*
 * Callback for an image-upload request on the return-or-exchange application screen. When the
 * upload response passes its check, it submits the application with the activity's guid. If the
 * check fails, nothing happens: no submission is made and the view is not refreshed.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.UploadReverseImgsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 申请退换货界面：图片上传请求的结果回调。
 */
public final class ProductSaleRefreshCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UploadReverseImgsRequest request;
    final RXProductSaleSupportActivity activity;

    ProductSaleRefreshCallback(RXProductSaleSupportActivity activity, UploadReverseImgsRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5108, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            RXProductSaleSupportActivity.requestSubmitApply(this.activity, this.activity.guid);
        }
    }
}
