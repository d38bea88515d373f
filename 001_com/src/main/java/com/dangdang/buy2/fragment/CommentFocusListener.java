/*
 * Sets the placeholder hints of WriteBookCommentFragment's comment and service fields as they gain
 * and lose focus. Gaining focus in either field also calls access$14100 on the fragment.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentFocusListener implements View.OnFocusChangeListener {
   public static ChangeQuickRedirect patchRedirect;
  final WriteBookCommentFragment fragment;

  CommentFocusListener(WriteBookCommentFragment writebookcommentfragment) {
    fragment = writebookcommentfragment;
  }

  @Override
  public final void onFocusChange(View view, boolean flag) {
    if (PatchProxy.proxy(new Object[] {
            view, flag ? (byte) 1 : (byte) 0
    }, this, patchRedirect, false, 13287, new Class[] {
            android.view.View.class, Boolean.TYPE
    }, Void.TYPE).isSupported) {
      return;
    }
    // Only the ids input_write_comment and input_service are handled. Any other view is ignored.
    // The hints restored on focus loss are fixed literals here, so any hint set elsewhere for
    // these fields is overwritten once focus leaves them.
    int i = view.getId();
    // the hint is cleared while a field has focus and restored when it loses it
    if (i == R.id.input_write_comment) {
      if (flag) {
        fragment.commentInput.setHint("");
        WriteBookCommentFragment.access$14100(fragment);
      } else {
        fragment.commentInput.setHint("这本书的内容、作者、文笔...给你留下了怎样的印象？是否值得推荐给其他书友？写下你的书评吧~");
      }
    } else if (i == R.id.input_service) {
      if (flag) {
        fragment.serviceInput.setHint("");
        WriteBookCommentFragment.access$14100(fragment);
      } else {
        fragment.serviceInput.setHint("您对商家服务还有什么建议？");
      }
    }
  }
}
