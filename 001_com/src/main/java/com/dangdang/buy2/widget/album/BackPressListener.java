/*
 * Click listener that makes a tap act like the back key for the owning PhotoPagerActivity. A
 * PatchProxy patch may handle the click first, and if none does it calls onBackPressed.
 */
package com.dangdang.buy2.widget.album;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackPressListener implements View.OnClickListener {
   public static ChangeQuickRedirect redirect;
   final PhotoPagerActivity activity;

   BackPressListener(PhotoPagerActivity owner) {
      this.activity = owner;
   }

   @Override
   public final void onClick(View v) {
      NBSActionInstrumentation.onClickEventEnter(v,this);
      // The exit call must still run before an early return, so each onClickEventEnter stays
      // paired with an exit.
      if (PatchProxy.proxy(new Object[]{v},this, redirect,false, 22221,new Class[]{View.class},void.class).isSupported){
         NBSActionInstrumentation.onClickEventExit();
         return;
      };
    this.activity.onBackPressed();

      NBSActionInstrumentation.onClickEventExit();
}
}
