/*
 * Listener for ImageUrlManager.loadImageWithCallback that calls IndexCallback with 0 whether the
 * load completes or fails. The value therefore tells the caller that the attempt ended, not how it
 * ended. A cancelled load reaches SimpleImageLoadingListener's empty onLoadingCancelled, so the
 * callback is not called then.
 */
package com.dangdang.cache;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.listener.IndexCallback;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ZeroResultImageListener extends SimpleImageLoadingListener {
   public static ChangeQuickRedirect patchRedirect;
   final ImageUrlManager manager;
   final IndexCallback listener;

   ZeroResultImageListener(ImageUrlManager manager, IndexCallback listener) {
      this.manager = manager;
      this.listener = listener;
   }

   @Override
   public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      if(PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, patchRedirect, false, 34032, new Class[]{String.class, View.class, Bitmap.class}, void.class).isSupported) {
         return;
      }
      super.onLoadingComplete(imageUri, view, loadedImage);
      // A null listener makes completion silent.
      if(this.listener != null) {
         this.listener.onIndexSelected(0);
      }
   }

   @Override
   public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
      if(PatchProxy.proxy(new Object[]{imageUri, view, failReason}, this, patchRedirect, false, 34033, new Class[]{String.class, View.class, FailReason.class}, void.class).isSupported) {
         return;
      }
      // Failure reports the same 0 as success, so callers cannot tell the two apart from this
      // value.
      if(this.listener != null) {
         this.listener.onIndexSelected(0);
      }
   }
}
