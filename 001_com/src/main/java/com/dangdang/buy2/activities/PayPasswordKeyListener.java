/*
 * Watches key presses on the password input. A delete press on an already empty field hides the
 * soft keyboard and the clear icon.
 */
package com.dangdang.buy2.activities;

import android.view.KeyEvent;
import android.view.View;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Key listener.
 */
public final class PayPasswordKeyListener
  implements View.OnKeyListener
{

  final InputPayPasswordActivity activity;
  public static ChangeQuickRedirect patchRedirect;

  /**
   * 按键事件监听.
   */
  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { view, keyCode, event }, this,
        patchRedirect, false, 3591, new Class[] { View.class, int.class, KeyEvent.class },
        Boolean.TYPE);
    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }

    // 删除键
    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
      String text = activity.passwordInput.getText().toString();
      // This runs on key down before the delete is applied, so length 0 means the field was
      // already empty. A press that removes the last character does not hide anything; the
      // following press does.
      if (text.length() == 0) {
        CommonUtils.hideSoftInput(activity);
        // 隐藏清除图标
        activity.clearIcon.setVisibility(View.GONE);
      }
    }
    // Returning false leaves the event unconsumed, so the input still performs the deletion
    // itself.
    return false;
  }

  PayPasswordKeyListener(InputPayPasswordActivity activity) {
    this.activity = activity;
  }
}
