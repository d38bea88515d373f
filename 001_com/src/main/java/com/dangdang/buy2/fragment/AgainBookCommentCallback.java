/*
 * Finishes a comment request for AgainBookCommentFragment, but only while the fragment still has
 * an activity that is not finishing. If checkResponseAndShowMsg passes, the error view is hidden
 * and message 1 goes to the fragment's handler. Otherwise the error view is shown. Nothing runs
 * when PatchProxy reports the call as supported.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentRequestBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AgainBookCommentCallback implements ApiRequest2.RequestCallback {
   public static ChangeQuickRedirect patchRedirect;
  final AgainBookCommentFragment fragment;
  final CommentRequestBase        checker;

  AgainBookCommentCallback(AgainBookCommentFragment againbookcommentfragment, CommentRequestBase commentrequestbase) {
    fragment 		          = againbookcommentfragment;
    this.checker = commentrequestbase;
  }

  @Override
  public final void callBack() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12314, new Class[0], Void.TYPE).isSupported)
    {
      if ((fragment.getActivity() != null) && (!fragment.getActivity().isFinishing()))
      {
        if (checker.checkResponseAndShowMsg())
        {
          fragment.errorView.show(false);
          fragment.handler.sendEmptyMessage(1);
          return;
        }
        fragment.errorView.show(true);
      }
    }
  }
}
