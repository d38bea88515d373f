/*
 * Handles the reply to uploading one invoice image. requestCode tells which image slot the reply
 * belongs to, and text is passed on unchanged. On success the returned image URL goes to
 * onImageUploaded, and then showLocalImage is called with the same requestCode and text. On
 * failure the request's error message is toasted and neither static method runs.
 */
package com.dangdang.setting.activity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.request.UploadInvoiceImageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 发票资质认证界面 - 图片上传回调
 */
public final class InvoiceSubmitCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final InvoiceQualificationActivity activity;
    final UploadInvoiceImageRequest response;
    final int requestCode;
    final String text;
    
    InvoiceSubmitCallback(InvoiceQualificationActivity activity, UploadInvoiceImageRequest request, int requestCode, String text) {
        this.activity = activity;
        this.response = request;
        this.requestCode = requestCode;
        this.text = text;
    }
    
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38060, new Class[0], Void.TYPE).isSupported || activity.isFinishing()) {
            return;
        }
        if (response.checkResponse()) {
            String imageUrl = response.getImageUrl();
            // The URL is recorded before showLocalImage runs for the same requestCode.
            InvoiceQualificationActivity.onImageUploaded(activity, requestCode, imageUrl);
            InvoiceQualificationActivity.showLocalImage(activity, requestCode, text);
        } else {
            ToastManager.showToast(response.getErrorMsg());
        }
    }

}
