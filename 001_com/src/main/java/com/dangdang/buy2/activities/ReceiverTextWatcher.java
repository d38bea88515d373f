/*
 * Watches an address field on the receiver update screen and copies its trimmed text into the
 * activity's detailAddress after each change, but only while locationEdited is set.
 * ReceiverFocusListener sets that flag when its view gains focus. The before-change and on-change
 * hooks are empty.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReceiverTextWatcher
  implements TextWatcher
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final UpdateReceiverActivity activity;
  
  ReceiverTextWatcher(UpdateReceiverActivity paramUpdateReceiverActivity)
  {
    this.activity = paramUpdateReceiverActivity;
  }
  
  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    // A supporting patch replaces the whole copy step.
    if (PatchProxy.proxy(new Object[] { paramEditable }, this, patchRedirect, false, 6763, new Class[] { Editable.class }, Void.TYPE).isSupported) {
      return;
    }
    // While locationEdited is false, edits leave detailAddress at its last value. Trimming turns "  ab "
    // into "ab".
    if (this.activity.locationEdited) {
      // Each change overwrites detailAddress with the full field content, not just the edited
      // part.
      this.activity.detailAddress = paramEditable.toString().trim();
    }
  }
  
  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
}
