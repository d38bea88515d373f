/*
 * Clears Home21Activity.exitPending when run; exit() posts it two seconds after a first back
 * press, so a later press shows the prompt again instead of finishing.
 */
package com.dangdang.buy2.home;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExitResetRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final Home21Activity activity;

    ExitResetRunnable(Home21Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
      // 热更新
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13659, new Class[0], Void.TYPE).isSupported) {
          return  ;
      }


        activity.exitPending = false;
    }
}
