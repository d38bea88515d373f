/*
 * Receives the result of loading the captcha image into a RotateImgCodeView. On completion it
 * hands the bitmap to the view's listener, then either stores it in the view and redraws the tiles
 * or, if the bitmap is null, recycles the view. On failure it shows a toast, calls the listener's
 * onCaptchaRequired, recycles the view and sends the URI, failure type and cause to the error log.
 * The started and cancelled events are ignored.
 */
package com.dangdang.verify.view;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

 public final class CaptchaImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final RotateImgCodeView rotateImgCodeView;


  CaptchaImageLoadListener(RotateImgCodeView rotateImgCodeView) {
    this.rotateImgCodeView = rotateImgCodeView;
  }

  // image loading failed
  @Override public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    // A patch redirect that supports this call replaces the whole failure handling below.
    if(PatchProxy.proxy(new Object[]{imageUri, view, failReason}, this, changeQuickRedirect, false, 33969,new Class[]{String.class, View.class, com.nostra13.universalimageloader.core.assist.FailReason.class}, Void.TYPE).isSupported) return ;
    ToastManager.makeText(this.rotateImgCodeView.context, "验证码图片加载失败请刷新", 3500, 17).show();
    // The listener hears onCaptchaRequired before the view is recycled.
    if(this.rotateImgCodeView.listener != null) {
      this.rotateImgCodeView.listener.onCaptchaRequired();
    }

    // Recycling happens after the toast and listener call, but before the report is built. The
    // report only uses imageUri and failReason, not view state.
    this.rotateImgCodeView.recycle();
    // The report text is built up step by step. For example, an IO error with no cause gives
    // "imgurl=<uri>;failtype:IO_ERROR".
    String message = "imgurl=" + imageUri;
    // The type and the cause are each added only when they are non-null, so a bare failure reports
    // only the image URI.
    if(failReason.getType() != null) {
      message = message + ";failtype:" + failReason.getType().name();
    }

    if(failReason.getCause() != null) {
      message = message + ";cause:" + failReason.getCause().toString();
    }

    // It is reported under the CaptchaImageFailed tag, the same tag CaptchaLoadCallback uses for
    // request errors.
    DebugLog.reportError(this.rotateImgCodeView.context, "CaptchaImageFailed", message);
  }

  // image loading completed
  @Override public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
    // A patch redirect that supports this call skips the listener call and the drawing below.
    if(PatchProxy.proxy(new Object[]{imageUri, view, bitmap}, this, changeQuickRedirect, false, 33970,new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) return ;
    // The listener gets the bitmap before the view acts on it, even when the bitmap is null.
    if(this.rotateImgCodeView.listener != null) {
      this.rotateImgCodeView.listener.onCaptchaLoaded(bitmap);
    }

    // A null bitmap recycles the view instead of drawing tiles. The bitmap must be set before
    // redrawTiles runs.
    if(bitmap == null) {
      this.rotateImgCodeView.recycle();
    } else {
      this.rotateImgCodeView.setCaptchaBitmap(bitmap);
      this.rotateImgCodeView.redrawTiles();
    }
  }

  /**
   * Start and cancel events need no handling here.
   */
  @Override public final void onLoadingStarted(String imageUri, View view) {

  }

  @Override public final void onLoadingCancelled(String imageUri, View view) {

  }
}
