/*
 * Reports the outcome of ImageUrlManager.downloadShareImage through ResultCallback2: the original
 * URL with 0 on completion, and the same URL with -1 on failure, plus an error report. The URL
 * passed back is the caller's, not the URI the loader fetched, which may differ by trimming, %20
 * escaping, suffix rewriting or an appended ".webp". Cancellation reaches
 * SimpleImageLoadingListener's empty default, so nothing is reported then.
 */
package com.dangdang.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.ResultCallback2;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareImageListener extends SimpleImageLoadingListener {
   public static ChangeQuickRedirect patchRedirect;
   final ImageUrlManager manager;
   final ResultCallback2 callback;
   final String url;
   final Context context;

   ShareImageListener(ImageUrlManager manager, ResultCallback2 callback, String url, Context context) {
      this.manager = manager;
      this.callback = callback;
      this.url = url;
      this.context = context;
   }

   @Override
   public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      if(PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, patchRedirect, false, 34034, new Class[]{String.class, View.class, Bitmap.class}, void.class).isSupported) {
         return;
      }
      super.onLoadingComplete(imageUri, view, loadedImage);
      // With a null callback, success goes unreported.
      if(this.callback != null) {
         this.callback.callback(this.url, 0);
      }
   }

   @Override
   public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
      if(PatchProxy.proxy(new Object[]{imageUri, view, failReason}, this, patchRedirect, false, 34035, new Class[]{String.class, View.class, FailReason.class}, void.class).isSupported) {
         return;
      }
      // The error report sits inside this null check, so with no callback a failure is neither
      // answered nor reported.
      if(this.callback != null) {
         this.callback.callback(this.url, -1);
         String message;
         // The cause's text is added when the loader supplied one; otherwise the message carries
         // only the URI.
         if(failReason.getCause() != null) {
            message = "url:" + imageUri + " failReason:" + failReason.getCause().toString();
         } else {
            message = "url:" + imageUri;
         }

         DebugLog.reportError(this.context, "ShareImageDownloadFailed", message);
      }
   }
}
