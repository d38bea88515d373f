/*
 * Hands the result of a finished request over to the host's handler so the seckill countdown can
 * start. It carries the entry and six digit TextViews (tens and ones for hours, minutes and
 * seconds) to the CountdownStartRunnable that it posts. The timer is built only when that runnable
 * runs.
 */
package com.dangdang.buy2.widget;

import android.widget.TextView;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownCallback2 implements RequestCallback {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Each of these is set once in the constructor and then only read, through this object, by the
    * posted runnable and the code it hands off to.
    */
   final EntryView.SecondKillEntryView entryView;
   final TextView hourTensView;
   final TextView hourOnesView;
   final TextView minuteTensView;
   final TextView minuteOnesView;
   final TextView secondTensView;
   final TextView secondOnesView;
   final IndexViewMainFivePlus host;

   CountdownCallback2(IndexViewMainFivePlus owner, EntryView.SecondKillEntryView entryView, TextView hourTensView, TextView hourOnesView, TextView minuteTensView, TextView minuteOnesView, TextView secondTensView, TextView secondOnesView) {
      this.host = owner;
      this.entryView = entryView;
      this.hourTensView = hourTensView;
      this.hourOnesView = hourOnesView;
      this.minuteTensView = minuteTensView;
      this.minuteOnesView = minuteOnesView;
      this.secondTensView = secondTensView;
      this.secondOnesView = secondOnesView;
   }

   @Override
   public final void callBack() {
      // When an installed patch reports that it handled callBack, nothing is posted and no
      // countdown starts from this call.
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25372, new Class[0], Void.TYPE).isSupported) {
         // Posting puts timer setup on the host handler's thread instead of running it inside the
         // request callback.
         this.host.handler.post(new CountdownStartRunnable(this));
      }
   }
}
