/*
 * Starts or restarts the host's single countdown timer toward the entry's section_date, then
 * attaches CountdownUpdateListener to drive the digit views.
 */
package com.dangdang.buy2.widget;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownStartRunnable implements Runnable {
   public static ChangeQuickRedirect changeQuickRedirect;
   final CountdownCallback2 callback;

   CountdownStartRunnable(CountdownCallback2 owner) {
      this.callback = owner;
   }

   @Override
   public final void run() {
      // Both values are seconds scaled to milliseconds. For example, section_date "1000" and a
      // current time of 940 give 60,000 ms. A date in the past gives a negative total, and a
      // non-numeric date makes parseLong throw before any timer is touched.
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25373, new Class[0], Void.TYPE).isSupported) {
         // Time left until the section date, in milliseconds
         long totalTime = 1000L * Long.parseLong(this.callback.entryView.section_date) - 1000L * StringUtils.getCurrentTimeSeconds(this.callback.host.context);
         // Cancelling first stops the old timer before the new one replaces it in the shared
         // pendingTask field.
         if(this.callback.host.pendingTask != null) {
            this.callback.host.pendingTask.cancel();
         }
         this.callback.host.pendingTask = new DayHourCountDownTimer(totalTime);
         this.callback.host.pendingTask.setListener(new CountdownUpdateListener(this));
         this.callback.host.pendingTask.start();
      }
   }
}
