/*
 * Re-checks the nickname on every edit. The clear button shows only for non-empty text. The submit
 * control is enabled, and the grey rule hint restored, only when validateNickname accepts the
 * untrimmed text.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.helper.SimpleTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NicknameTextWatcher
  extends SimpleTextWatcher
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final SettingNicknameFragmentDialog dialog;
  
  NicknameTextWatcher(SettingNicknameFragmentDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final void afterTextChanged(Editable editable)
  {
    if (PatchProxy.proxy(new Object[] { editable }, this, changeQuickRedirect, false, 13159, new Class[] { Editable.class }, Void.TYPE).isSupported) {
      return;
    }
    if (TextUtils.isEmpty(editable)) {
      this.dialog.closeView.setVisibility(View.GONE);
    } else {
      this.dialog.closeView.setVisibility(View.VISIBLE);
    }
    // A valid entry also replaces any error message that a failed save left in the prompt.
    if (this.dialog.validateNickname(editable.toString()))
    {
      this.dialog.submitView.setEnabled(true);
      this.dialog.promptView.setText("昵称由中文、小写英文、数字组成");
      this.dialog.promptView.setTextColor(Color.parseColor("#A0A0A0"));
      return;
    }
    // An invalid entry only disables submit; the prompt text and color stay as they were.
    this.dialog.submitView.setEnabled(false);
  }
}
