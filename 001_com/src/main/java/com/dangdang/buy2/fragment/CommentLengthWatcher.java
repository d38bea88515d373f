/*
 * Limits the text of WriteBookCommentFragment's input to fragment.maxLength characters. When the
 * text grows past that, it shows a toast and trims the text. Only onTextChanged does work;
 * afterTextChanged and beforeTextChanged are empty.
 */
package com.dangdang.buy2.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentLengthWatcher implements TextWatcher {
   public static ChangeQuickRedirect patchRedirect;
  final WriteBookCommentFragment fragment;

  CommentLengthWatcher(WriteBookCommentFragment writebookcommentfragment) {
    fragment = writebookcommentfragment;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
  }

  @Override
  public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    if (PatchProxy.proxy(new Object[] {
            charsequence, Integer.valueOf(i), Integer.valueOf(j), Integer.valueOf(k)
    }, this, patchRedirect, false, 13285, new Class[] {
            CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE
    }, Void.TYPE).isSupported) {
      return;
    }
    // cut the text back to the allowed length
    if (charsequence.length() > fragment.maxLength) {
      ToastManager.getInstance(fragment.getContext()).show("不能超过" + fragment.maxLength + "个字符哦");
      CharSequence charsequence1 = charsequence.subSequence(0, fragment.maxLength);
      fragment.inputEditText.setText(charsequence1);
      fragment.inputEditText.setSelection(fragment.maxLength);
    }
  }

}
