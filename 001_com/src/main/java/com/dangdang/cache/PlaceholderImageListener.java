/*
 * Listener used by ImageUrlManager.displayImageWithPlaceholder to fall back to the default image.
 * On failure it always puts the default image on the view. After a successful load, it looks for a
 * file on external storage named by the decimal hash code of the image URI. If that file exists,
 * is non-empty and has an MD5 ending in a fixed value, it also replaces the loaded bitmap with the
 * default image.
 */
package com.dangdang.cache;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.core.res.BannerRes;
import com.dangdang.core.utils.Md5Utils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileNotFoundException;

public final class PlaceholderImageListener extends SimpleImageLoadingListener {
   public static ChangeQuickRedirect patchRedirect;
   final ImageUrlManager manager;
   final ImageView imageView;

   PlaceholderImageListener(ImageUrlManager manager, ImageView imageView) {
      this.manager = manager;
      this.imageView = imageView;
   }

   @Override
   public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      if(PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, patchRedirect, false, 34021, new Class[]{String.class, View.class, Bitmap.class}, void.class).isSupported) {
         return;
      }
      // String.hashCode can be negative, so the file name may start with "-".
      String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/shopapp/imgs/" + String.valueOf(imageUri.hashCode());

      File cacheFile = new File(cachePath);
      // A missing or empty file leaves the loaded bitmap in place.
      if(cacheFile.exists() && cacheFile.length() > 0L) {
         try {
            if(Md5Utils.md5File(cacheFile).endsWith("c1467be9995554656937aeadbcce5b03")) {
               this.imageView.setImageResource(BannerRes.ResourceIds.defaultImage);
            }
         } catch (FileNotFoundException e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
      if(PatchProxy.proxy(new Object[]{imageUri, view, failReason}, this, patchRedirect, false, 34022, new Class[]{String.class, View.class, FailReason.class}, void.class).isSupported) {
         return;
      }
      // Every failure reason leads to the same default image.
      this.imageView.setImageResource(BannerRes.ResourceIds.defaultImage);
   }
}
