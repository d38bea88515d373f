package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * On gaining focus, empties the detail input and inputText, then calls onInputCleared. Losing
 * focus does nothing.
 */
public final class ReceiverFocusListener
  implements View.OnFocusChangeListener
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final UpdateReceiverActivity activity;
  
  ReceiverFocusListener(UpdateReceiverActivity paramUpdateReceiverActivity)
  {
    this.activity = paramUpdateReceiverActivity;
  }
  
  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    // the patch hook receives the flag as a byte
    if (PatchProxy.proxy(new Object[] { paramView, paramBoolean ? (byte) 1 : (byte) 0 }, this, patchRedirect, false, 6764, new Class[] { View.class, Boolean.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    if (paramBoolean)
    {
      // detailAddress is also set directly, so it is empty even when locationEdited is off.
      this.activity.locationInput.setText("");
      this.activity.detailAddress = "";
      this.activity.locationEdited = true;
    }
  }
}
