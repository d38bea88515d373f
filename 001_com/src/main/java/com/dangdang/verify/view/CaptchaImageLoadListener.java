package com.dangdang.verify.view;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

 public final class CaptchaImageLoadListener implements com.e.a.b.f.a_2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  final RotateImgCodeView rotateImgCodeView;


  CaptchaImageLoadListener(RotateImgCodeView rotateImgCodeView) {
    this.rotateImgCodeView = rotateImgCodeView;
  }

  // image loading failed
  @Override public final void a(String imageUri, View view, com.e.a.b.a.b_2 failReason) {
    if(PatchProxy.proxy(new Object[]{imageUri, view, failReason}, this, changeQuickRedirect, false, 33969,new Class[]{String.class, View.class, com.e.a.b.a.b_2.class}, Void.TYPE).isSupported) return ;
    // The toast shows for 3500 ms with gravity 17, which is centred both ways.
    ToastManager.makeText(this.rotateImgCodeView.context, "验证码图片加载失败请刷新", 3500, 17).show();
    // The listener hears onFinished before the view is recycled.
    if(this.rotateImgCodeView.listener != null) {
      this.rotateImgCodeView.listener.onFinished();
    }

    this.rotateImgCodeView.recycle();
    // Builds a report such as "imgurl=u;failtype:X;cause:Y", where each part after the URL is
    // added only when present.
    String message = "imgurl=" + imageUri;
    if(failReason.a() != null) {
      message = message + ";failtype:" + failReason.a().name();
    }

    if(failReason.b() != null) {
      message = message + ";cause:" + failReason.b().toString();
    }

    DebugLog.reportError(this.rotateImgCodeView.context, "CaptchaImageFailed", message);
  }

  // image loading completed
  @Override public final void a(String imageUri, View view, Bitmap bitmap) {
    if(PatchProxy.proxy(new Object[]{imageUri, view, bitmap}, this, changeQuickRedirect, false, 33970,new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) return ;
    // The listener receives the bitmap even when it is null, before the null check below.
    if(this.rotateImgCodeView.listener != null) {
      this.rotateImgCodeView.listener.onBitmapReady(bitmap);
    }

    // A null bitmap recycles the view instead of drawing tiles. The bitmap must be set before
    // showCaptchaTiles runs.
    if(bitmap == null) {
      this.rotateImgCodeView.recycle();
    } else {
      this.rotateImgCodeView.setCaptchaBitmap(bitmap);
      this.rotateImgCodeView.showCaptchaTiles();
    }
  }

  /**
   * The other load events need no handling here.
   */
  @Override public final void a(String imageUri, View view) {

  }

  @Override public final void b(String imageUri, View view) {

  }
}
