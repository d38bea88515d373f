package com.dangdang.buy2.home;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * When run, it clears the activity's exitPending flag, so that a back press after the delay asks
 * again instead of leaving. It holds the activity until it is run or dropped.
 */
public final class ActivityRefreshRunnable implements Runnable {
public static ChangeQuickRedirect patchRedirect;
    final HelloHomeActivity activity;

    ActivityRefreshRunnable(HelloHomeActivity helloHomeActivity) {
        this.activity = helloHomeActivity;
    }

    @Override
    public final void run() {
          // 热更新
          if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13622, new Class[0], Void.TYPE).isSupported) {
              return  ;
          }

        activity.exitPending = false;
    }
}
