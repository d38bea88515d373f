/*
 * Acts on the soft keyboard's Done action. The trimmed nickname closes the dialog if it equals the
 * original, goes to submitNickname if validateNickname accepts it, and is otherwise ignored.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NicknameEditorActionListener
  implements TextView.OnEditorActionListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final SettingNicknameFragmentDialog dialog;
  
  NicknameEditorActionListener(SettingNicknameFragmentDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { textView, Integer.valueOf(actionId), event }, this, changeQuickRedirect, false, 13158, new Class[] { TextView.class, Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    }
    // Other actions and an empty field do nothing. The emptiness check is made on the untrimmed
    // text, so all-space input passes it and is then trimmed to an empty string.
    if ((actionId == EditorInfo.IME_ACTION_DONE) && (!TextUtils.isEmpty(this.dialog.nicknameEdit.getText())))
    {
      String nickname = this.dialog.nicknameEdit.getText().toString().trim();
      if (TextUtils.equals(nickname, this.dialog.originalNickname)) {
        this.dialog.dismiss();
      } else if (this.dialog.validateNickname(nickname)) {
        this.dialog.submitNickname(nickname);
      }
    }
    // Returning false lets the default editor-action handling run as well.
    return false;
  }
}
