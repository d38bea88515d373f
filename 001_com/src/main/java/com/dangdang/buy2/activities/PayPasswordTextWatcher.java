/*
 * Shows the clear icon on every text change of the password input. PayPasswordKeyListener hides it
 * again when delete is pressed on an empty field.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Listen the input state.
 */
public final class PayPasswordTextWatcher
  implements TextWatcher
{

  final InputPayPasswordActivity activity;
  public static ChangeQuickRedirect patchRedirect;

  /**
   * 输入变化监听.
   */
  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    if (PatchProxy.proxy(new Object[] { charSequence, Integer.valueOf(start), Integer.valueOf(before),
          Integer.valueOf(count) }, this, patchRedirect, false, 3590,
        new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE },
        Void.TYPE).isSupported) {
      return;
    }

    // This also runs when a change empties the field, so the icon stays visible until that extra
    // delete press.
    activity.clearIcon.setVisibility(View.VISIBLE);
  }

  @Override public final void afterTextChanged(Editable editable) {
  }

  @Override public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  PayPasswordTextWatcher(InputPayPasswordActivity activity) {
    this.activity = activity;
  }
}
