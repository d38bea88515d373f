/*
 * Refreshes one captcha tile from a message. The message's what field is the tile index. It picks
 * the ImageView and looks up that tile's rotation state before the bitmap is cropped.
 */
package com.dangdang.verify.view;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

 public final class CaptchaImageHandler implements Handler.Callback {
  public static ChangeQuickRedirect changeQuickRedirect;
  final RotateImgCodeView rotateImgCodeView;

  CaptchaImageHandler(RotateImgCodeView rotateImgCodeView) {
    this.rotateImgCodeView = rotateImgCodeView;
  }
  @Override public final boolean handleMessage(Message message) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 33967,new Class[]{Message.class}, Boolean.TYPE);
      if(patchProxyResult.isSupported){ return ((Boolean)patchProxyResult.result).booleanValue(); }
      // For example, what = 2 sets tileViews.get(2) to cropTile(2, rotationStates.get(2)). The
      // rotation state is unboxed, so the map needs an entry for every index that is sent.
      this.rotateImgCodeView.tileViews.get(message.what).setImageBitmap(this.rotateImgCodeView.cropTile(message.what, this.rotateImgCodeView.rotationStates.get(Integer.valueOf(message.what)).intValue()));
    // Returning false marks the message as not handled by this callback, so the Handler's own
    // handleMessage also runs.
    return false;
  }


}
