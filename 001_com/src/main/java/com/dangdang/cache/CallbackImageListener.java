/*
 * Load listener created by ImageUrlManager.loadImageIntoHolder. When a load completes, it gives
 * the bitmap to the ScalableImageView and then reports its fixed position to the optional
 * IndexCallback. Failure and cancellation fall through to SimpleImageLoadingListener's empty
 * defaults, so neither the view nor the callback hears about them.
 */
package com.dangdang.cache;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.listener.IndexCallback;
import com.dangdang.buy2.widget.ScalableImageView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CallbackImageListener extends SimpleImageLoadingListener {
   public static ChangeQuickRedirect patchRedirect;
   final ImageUrlManager manager;
   final ScalableImageView target;
   final IndexCallback listener;
   /**
    * Index supplied by the caller and passed back unchanged.
    */
   final int position;

   CallbackImageListener(ImageUrlManager manager, ScalableImageView target, IndexCallback listener, int position) {
      this.manager = manager;
      this.target = target;
      this.listener = listener;
      this.position = position;
   }

   @Override
   public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      if(PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, patchRedirect, false, 34029, new Class[]{String.class, View.class, Bitmap.class}, void.class).isSupported) {
         return;
      }
      super.onLoadingComplete(imageUri, view, loadedImage);
      // The bitmap is set before the callback fires, so the callback runs with the view already
      // holding the new image.
      this.target.setBitmap(loadedImage);
      if(this.listener != null) {
         this.listener.onIndexSelected(this.position);
      }
   }
}
