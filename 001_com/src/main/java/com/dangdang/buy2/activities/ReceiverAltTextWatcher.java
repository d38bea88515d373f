/*
 * Watches a field on the receiver update screen and copies its trimmed text into the activity's
 * mobile field after each change, but only while the activity's mobileEdited flag is set. The
 * before-change and on-change hooks are empty, so only the finished text of each edit counts.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReceiverAltTextWatcher
  implements TextWatcher
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final UpdateReceiverActivity activity;
  
  ReceiverAltTextWatcher(UpdateReceiverActivity paramUpdateReceiverActivity)
  {
    this.activity = paramUpdateReceiverActivity;
  }
  
  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    // A supporting patch replaces the whole copy step.
    if (PatchProxy.proxy(new Object[] { paramEditable }, this, patchRedirect, false, 6765, new Class[] { Editable.class }, Void.TYPE).isSupported) {
      return;
    }
    // While mobileEdited is false, edits leave mobile at its last value. Trimming turns "
    // ab " into "ab".
    if (this.activity.mobileEdited) {
      // Each change overwrites mobile with the full field content, not just the edited part.
      this.activity.mobile = paramEditable.toString().trim();
    }
  }
  
  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
}
