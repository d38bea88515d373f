/*
 * Waits 500 ms, then dispatches a touch event to the code input view of a PhoneCodeView.
 */
package com.dangdang.verify.view;

import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

 public final class DelayedTouchRunnable implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  final PhoneCodeView phoneCodeView;

  DelayedTouchRunnable(PhoneCodeView phoneCodeView) {
    this.phoneCodeView = phoneCodeView;
  }

  @Override public final void run() {
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33950,new Class[0], Void.TYPE).isSupported) return ;
    try {
      // The wait blocks whichever thread runs this Runnable. An interrupt cuts it short and is
      // only printed, and the dispatch below still runs.
      Thread.sleep(500L);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    // after a short wait, pass a touch event on to the code input view
    this.phoneCodeView.inputCodeView.dispatchTouchEvent((MotionEvent)null);
  }

}
