/*
 * Handles the end of a RotateImgCodeView's captcha request. If the response checks out, it loads
 * the image from the returned captcha_url. Otherwise it reports the request's error code and
 * message.
 */
package com.dangdang.verify.view;

import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

 public final class CaptchaLoadCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  final RotateImgCodeView rotateImgCodeView;

  CaptchaLoadCallback(RotateImgCodeView rotateImgCodeView) {
    this.rotateImgCodeView = rotateImgCodeView;
  }

  @Override public final void callBack() {
      if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33968,new Class[0], Void.TYPE).isSupported) return ;
      // checkResponse picks the branch, and textVerifyModel is read only on the success path.
      if(this.rotateImgCodeView.captchaRequest.checkResponse()) {
        // Loading the image hands control to the image loader, whose result arrives in
        // CaptchaImageLoadListener.
        this.rotateImgCodeView.loadCaptchaImage(this.rotateImgCodeView.captchaRequest.textVerifyModel.captcha_url);
      } else {
        // An example message is "errorCode:<code>,errorMsg:<msg>", logged under the
        // CaptchaImageFailed tag.
        DebugLog.reportError(this.rotateImgCodeView.context, "CaptchaImageFailed",  "errorCode:" + this.rotateImgCodeView.captchaRequest.getErrorCode() + ",errorMsg:" + this.rotateImgCodeView.captchaRequest.getErrorMsg());
        // the listener is read but not notified here
        if(this.rotateImgCodeView.listener != null) {
          RotateImgCodeView.OnCaptchaListener rotateListener = this.rotateImgCodeView.listener;
        }
      }

    }

}
