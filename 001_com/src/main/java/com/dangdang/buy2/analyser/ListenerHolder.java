/*
 * Holds DefaultViewListener, a listener for click, key, long-click and touch events that does
 * nothing. Its callbacks only call the NBS enter and exit hooks where present, and each boolean
 * callback returns false, so the event is left to the view's normal handling.
 */
package com.dangdang.buy2.analyser;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public final class ListenerHolder {
   /**
    * One instance can be set as any of the four listener types at once.
    */
   @NBSInstrumented
   public static class DefaultViewListener implements View.OnClickListener, View.OnKeyListener, View.OnLongClickListener, View.OnTouchListener {
      @Override
      public boolean onKey(View view, int keyCode, KeyEvent event) {
         return false;
      }

      @Override
      public void onClick(View view) {
         NBSActionInstrumentation.onClickEventEnter(view, this);
         NBSActionInstrumentation.onClickEventExit();
      }

      @Override
      public boolean onLongClick(View view) {
         NBSActionInstrumentation.onLongClickEventEnter(view, this);
         NBSActionInstrumentation.onLongClickEventExit();
         return false;
      }

      @Override
      public boolean onTouch(View view, MotionEvent event) {
         // Returning false leaves the touch event to the view's own handling.
         return false;
      }
   }
}
