/*
 * Drives the floating password label from keyboard visibility. When the keyboard shows, the label
 * slides up 30 dp over 200 ms, the cursor appears, and the label shrinks when the slide ends. When
 * the keyboard hides over an empty field, the label slides back, the cursor, warning tip and error
 * colors are cleared, and the label grows at the end. The label's color follows warnTip, which
 * PayPasswordCallback shows on a wrong password.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Listener of the soft keyboard state.
 */
public final class PayPasswordFocusListener
  implements KeyboardWatcher.KeyboardListener
{

  final InputPayPasswordActivity activity;
  public static ChangeQuickRedirect patchRedirect;

  @Override public final void onKeyboardShown(int i) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(i) }, this, patchRedirect, false, 3587,
        new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
      return;
    }

    // Each animate() call returns the view's single property animator, so these calls configure
    // one animation. It starts on a later frame, so the listener set after translationY still
    // applies.
    activity.passwordDisplay.animate().setDuration(200L);
    activity.passwordDisplay.animate().setInterpolator(new AccelerateDecelerateInterpolator());
    activity.passwordDisplay.animate().translationY(CommonUtils.dpToPx(activity.mContext, -30));
    activity.passwordInput.setCursorVisible(true);
    activity.passwordDisplay.animate().setListener(new PayPasswordExitAnimListener(this));
    // A visible warning means the last check failed, so the label keeps the error color while the
    // user types again.
    if (activity.warnTip.getVisibility() == View.VISIBLE) {
      activity.passwordDisplay.setTextColor(Color.parseColor("#FF463C"));
    } else {
      activity.passwordDisplay.setTextColor(Color.parseColor("#141414"));
    }
  }

  @Override public final void onKeyboardHidden(int i) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(i) }, this, patchRedirect, false, 3586,
        new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
      return;
    }

    // With text entered the label stays up, so hiding the keyboard mid-entry changes nothing.
    if (!TextUtils.isEmpty(activity.passwordInput.getText().toString())) {
      return;
    }

    activity.passwordDisplay.animate().setDuration(200L);
    activity.passwordDisplay.animate().setInterpolator(new AccelerateDecelerateInterpolator());
    activity.passwordDisplay.animate().translationY(CommonUtils.dpToPx(activity.mContext, 0));
    activity.passwordInput.setCursorVisible(false);
    // Hiding the tip here lets the next onKeyboardShown pick the normal label color.
    activity.warnTip.setVisibility(View.GONE);
    activity.underline.setBackgroundColor(Color.parseColor("#CBCBCB"));
    activity.passwordDisplay.animate().setListener(new PayPasswordEnterAnimListener(this));
    activity.passwordDisplay.setTextColor(Color.parseColor("#141414"));
  }

  PayPasswordFocusListener(InputPayPasswordActivity activity) {
    this.activity = activity;
  }
}
