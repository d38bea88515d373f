/*
 * Passes the outcome of a follow-up comment upload to the hosting CommentActivity. It sends the
 * request's success flag, error message and error code to onCommentResult, and reaches the
 * activity through the submit listener that created it.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.activities.CommentActivity;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUploadRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图片上传回调
 */
public final class AgainCommentUploadCallback implements ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final AgainCommentSubmitListener parent;
    /**
     * The same request this callback was registered on; its result is read once the reply arrives.
     */
    final CommentUploadRequest uploadRequest;

    AgainCommentUploadCallback(AgainCommentSubmitListener parent, CommentUploadRequest uploadRequest)
    {
        this.parent = parent;
        this.uploadRequest = uploadRequest;
    }

    /**
     * Method description: 传输图片并提交
     */
    @Override
    public final void callBack()
    {
        // A Robust patch that handles this method replaces the body.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12329, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        ((CommentActivity) parent.activity).onCommentResult(uploadRequest.checkResponse(), uploadRequest.getErrorMsg(),
                uploadRequest.getErrorCode());
    }
}
