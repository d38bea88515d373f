/*
 * Text watcher for the first verification digit box: one typed character is added to codeDigits
 * and moves focus on to digitTwo, while any other length disables boxes two to six.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VerificationCodeTextWatcher implements TextWatcher {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InputVerificationCodeActivity activity;

  VerificationCodeTextWatcher(InputVerificationCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable s) {
    if(PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect,false, 3629, new Class[]{Editable.class}, Void.TYPE).isSupported) {
      return;
    } else {
      // Only an exact length of one advances; clearing the box (length 0) or pasting more (say 3
      // characters) falls to the else branch.
      if(s.length() == 1) {
        activity.codeDigits.add(s.toString());
        activity.digitTwo.setEnabled(true);
        activity.digitTwo.setFocusable(true);
        activity.digitTwo.setFocusableInTouchMode(true);
        // digitTwo is enabled and made focusable first, since a disabled or unfocusable view
        // cannot take focus.
        activity.digitTwo.requestFocus();
        // The first box goes back to the normal drawable as focus leaves it.
        activity.digitOne.setBackgroundDrawable(activity.normalBackground);
      } else {
        // Disabling the later boxes stops input there until the first box again holds exactly one
        // character.
        activity.digitTwo.setEnabled(false);
        activity.digitThree.setEnabled(false);
        activity.digitFour.setEnabled(false);
        activity.digitFive.setEnabled(false);
        activity.digitSix.setEnabled(false);
      }

    }
  }

  /**
   * Only afterTextChanged acts; this and onTextChanged are left empty.
   */
  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {

  }
}
