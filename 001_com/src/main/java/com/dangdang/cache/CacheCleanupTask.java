/*
 * Runnable that empties the image loader's memory and disk caches.
 * ImageUrlManager.scheduleCacheCleanup hands it to BackgroundExecutor, so the caller does not run
 * the clearing itself.
 */
package com.dangdang.cache;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CacheCleanupTask implements Runnable {
   public static ChangeQuickRedirect patchRedirect;
   final ImageUrlManager manager;

   CacheCleanupTask(ImageUrlManager manager) {
      this.manager = manager;
   }

   @Override
   public final void run() {
      // When PatchProxy reports the call as supported, the redirected body has already run and
      // neither cache is cleared here.
      if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34036, new Class[0], void.class).isSupported) {
         return;
      }
      // Clears the memory cache, then the disk cache, in that order.
      ImageLoader.getInstance().clearMemoryCache();
      ImageLoader.getInstance().clearDiskCache();
   }
}
