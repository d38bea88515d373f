package com.dangdang.cache;

import com.e.a.b.d_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Submitted by scheduleCacheCleanup and run on the background executor.
 */
public final class CacheCleanupTask implements Runnable {
   public static ChangeQuickRedirect patchRedirect;
   final ImageUrlManager manager;

   CacheCleanupTask(ImageUrlManager manager) {
      this.manager = manager;
   }

   @Override
   public final void run() {
      if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34036, new Class[0], void.class).isSupported) {
         return;
      }
      // Calls d_2.a().c() and then d_2.a().g(), in that order.
      d_2.a().c();
      d_2.a().g();
   }
}
