package com.dangdang.buy2.widget;

import android.widget.TextView;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keeps the countdown views for a SecondKillEntryView and starts that entry's timer when the
 * request calls back.
 */
public final class CountdownCallback2 implements RequestCallback {
   public static ChangeQuickRedirect changeQuickRedirect;
   final EntryView.SecondKillEntryView entryView;
   final TextView hoursText;
   final TextView minutesText;
   final TextView secondsText;
   final TextView dayText;
   final TextView label;
   final TextView price;
   final IndexViewMainFivePlus host;

   CountdownCallback2(IndexViewMainFivePlus owner, EntryView.SecondKillEntryView entryView, TextView hoursText, TextView minutesText, TextView secondsText, TextView dayText, TextView label, TextView price) {
      this.host = owner;
      this.entryView = entryView;
      this.hoursText = hoursText;
      this.minutesText = minutesText;
      this.secondsText = secondsText;
      this.dayText = dayText;
      this.label = label;
      this.price = price;
   }

   @Override
   public final void callBack() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25372, new Class[0], Void.TYPE).isSupported) {
         // The start is posted to host.handler rather than run inline, so the timer is created on
         // that handler's thread. Each callBack posts one new start.
         this.host.handler.post(new CountdownStartRunnable(this));
      }
   }
}
