/*
 * Text watcher that rechecks the activity's submit state after each edit of the field it is
 * attached to; the before and on hooks do nothing.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Listener of state view.
 */
public final class LogisticalInfoStateWatcher
  implements TextWatcher
{

  final InputLogisticalInfoActivity activity;
  public static ChangeQuickRedirect patchRedirect;

  @Override public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }

  @Override public final void afterTextChanged(Editable editable) {
    if (PatchProxy.proxy(new Object[] { editable }, this, patchRedirect, false, 3569,
        new Class[] { Editable.class }, Void.TYPE).isSupported) {
      return;
    }

    // Unlike LogisticalInfoTextWatcher, no text is copied into the activity before this check.
    activity.updateSubmitState();
  }

  LogisticalInfoStateWatcher(InputLogisticalInfoActivity activity) {
    this.activity = activity;
  }
}
