/*
 * Finishes a comment request for WriteBookCommentFragment while its activity is present and not
 * finishing. A response that passes checkResponseAndShowMsg sends message 2 to the fragment's
 * handler, and any other response shows the error view.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentRequestBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookCommentRefreshCallback implements ApiRequest2.RequestCallback {
   public static ChangeQuickRedirect patchRedirect;
  final WriteBookCommentFragment fragment;
  final CommentRequestBase checker;

  BookCommentRefreshCallback(WriteBookCommentFragment writebookcommentfragment, CommentRequestBase commentrequestbase) {
    fragment   = writebookcommentfragment;
    checker   = commentrequestbase;
  }

  @Override
  public final void callBack() {
    // A supported PatchProxy result replaces the whole body.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13289, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    if ((fragment.getActivity() != null) && (!fragment.getActivity().isFinishing())) {
      if (checker.checkResponseAndShowMsg()) {
        fragment.handler.sendEmptyMessage(2);
      } else {
        fragment.errorView.show(true);
      }
    }
  }
}
