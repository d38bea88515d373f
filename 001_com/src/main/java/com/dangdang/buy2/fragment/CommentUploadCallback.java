/*
 * Sends the result of a comment upload to CommentActivity.onCommentResult: the request's
 * checkResponse outcome, its error message and its error code. The fragment and activity are read
 * from the handler given at construction. It does nothing when the fragment's activity is null or
 * finishing, or when PatchProxy reports the call as supported, and the activity must be a
 * CommentActivity for the cast.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.activities.CommentActivity;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUploadRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentUploadCallback implements ApiRequest2.RequestCallback {
   public static ChangeQuickRedirect patchRedirect;
  final CommentSubmitHandler submitListener;
  final CommentUploadRequest uploadRequest;

  CommentUploadCallback(CommentSubmitHandler commentsubmitlistener, CommentUploadRequest commentuploadrequest) {
    submitListener   = commentsubmitlistener;
    uploadRequest  = commentuploadrequest;
  }

  @Override
  public final void callBack() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13283, new Class[0], Void.TYPE).isSupported)
    {
      if ((submitListener.fragment.getActivity() != null) && (!submitListener.fragment.getActivity().isFinishing()))
        ((CommentActivity)submitListener.activity).onCommentResult(uploadRequest.checkResponse(), uploadRequest.getErrorMsg(), uploadRequest.getErrorCode());
    }
  }
}
