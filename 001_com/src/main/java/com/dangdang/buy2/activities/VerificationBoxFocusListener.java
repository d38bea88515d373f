/*
 * Focus listener that gives the digitFive box the focused drawable while it has focus and the
 * normal drawable otherwise.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VerificationBoxFocusListener implements View.OnFocusChangeListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InputVerificationCodeActivity activity;

  VerificationBoxFocusListener(InputVerificationCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    // A patch that reports the call as supported handles it, and then no background changes here.
    if(PatchProxy.proxy(new Object[]{v,new Byte(hasFocus?(byte)1:(byte)0)}, this, changeQuickRedirect,false, 3627, new Class[]{View.class,Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    } else {
      boolean boxHasFocus = hasFocus;
      if(boxHasFocus) {
        activity.digitFive.setBackgroundDrawable(activity.focusedBackground);
      } else {
        activity.digitFive.setBackgroundDrawable(activity.normalBackground);
      }

    }
  }
}
