/*
 * Moves focus away from WriteBookCommentFragment's input fields on any touch. It makes llContent
 * focusable, gives it focus and hides the soft keyboard. It returns false, so the touch is not
 * consumed and the view's normal touch handling still runs.
 */
package com.dangdang.buy2.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommentTouchListener implements View.OnTouchListener {
   public static ChangeQuickRedirect patchRedirect;
  final WriteBookCommentFragment fragment;

  CommentTouchListener(WriteBookCommentFragment writebookcommentfragment) {
    fragment = writebookcommentfragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionevent) {
    // Unlike the void listeners here, this one must return a value, so it returns PatchProxy's
    // result when the call is supported.
    PatchProxyResult patchproxyresult = PatchProxy.proxy(new Object[] {
            view, motionevent
    }, this, patchRedirect, false, 13286, new Class[] {
            View.class, MotionEvent.class
    }, Boolean.TYPE);
    if (patchproxyresult.isSupported) {
      return ((Boolean)patchproxyresult.result).booleanValue();
    }
    fragment.llContent.setFocusable(true);
    fragment.llContent.setFocusableInTouchMode(true);
    fragment.llContent.requestFocus();
    KeyboardUtils.hideKeyboard(fragment.getContext());
    return false;
  }
}
