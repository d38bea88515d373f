/*
 * Keeps the activity's expressCode in step with the number field and rechecks the submit state
 * after each edit; the before and on hooks do nothing.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Listen the input number state.
 */
public final class LogisticalInfoTextWatcher
  implements TextWatcher
{

  final InputLogisticalInfoActivity activity;
  public static ChangeQuickRedirect patchRedirect;

  @Override public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }

  @Override public final void afterTextChanged(Editable editable) {
    if (PatchProxy.proxy(new Object[] { editable }, this, patchRedirect, false, 3570,
        new Class[] { Editable.class }, Void.TYPE).isSupported) {
      return;
    }

    // Stored before the submit check so that the check sees the new text.
    activity.expressCode = editable.toString();
    activity.updateSubmitState();
  }

  LogisticalInfoTextWatcher(InputLogisticalInfoActivity activity) {
    this.activity = activity;
  }
}
