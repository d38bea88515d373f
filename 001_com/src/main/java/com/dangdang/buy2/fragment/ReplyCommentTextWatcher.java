/*
 * Keeps the reply dialog's counter and send button in step with the input. After each change it
 * shows the current length, and it enables send and activates the counter only when the text is
 * non-empty.
 */
package com.dangdang.buy2.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplyCommentTextWatcher
  implements TextWatcher
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final ReplyCommentDialogFragment fragment;
  
  ReplyCommentTextWatcher(ReplyCommentDialogFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void afterTextChanged(Editable editable)
  {
    if (PatchProxy.proxy(new Object[] { editable }, this, changeQuickRedirect, false, 13143, new Class[] { Editable.class }, Void.TYPE).isSupported) {
      return;
    }
    if (editable.length() == 0)
    {
      this.fragment.charCountText.setActivated(false);
      this.fragment.sendButton.setEnabled(false);
    }
    else
    {
      this.fragment.charCountText.setActivated(true);
      this.fragment.sendButton.setEnabled(true);
    }
    // The count is raw characters with spaces included, so a reply made only of spaces still
    // enables send.
    this.fragment.charCountText.setText(String.valueOf(editable.length()));
  }
  
  /**
   * The before and on callbacks are required by TextWatcher and do nothing here.
   */
  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {}
}
