/*
 * Focus listener that swaps the digitSix box's background between the activity's focused and
 * normal drawables as the box gains or loses focus.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecondVerificationBoxFocusListener implements View.OnFocusChangeListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InputVerificationCodeActivity activity;

  SecondVerificationBoxFocusListener(InputVerificationCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus){
    // hasFocus goes to the patch as a Byte, 1 for true and 0 for false, with Boolean.TYPE as its
    // declared type.
    if(PatchProxy.proxy(new Object[]{v,new Byte(hasFocus?(byte)1:(byte)0)}, this, changeQuickRedirect,false, 3628, new Class[]{View.class,Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    } else {
      boolean hasFocusFinal = hasFocus;
      // Focus gained gives the focused drawable; focus lost restores the normal one.
      if(hasFocusFinal) {
        activity.digitSix.setBackgroundDrawable(activity.focusedBackground);
      } else {
        activity.digitSix.setBackgroundDrawable(activity.normalBackground);
      }

    }
  }
}
