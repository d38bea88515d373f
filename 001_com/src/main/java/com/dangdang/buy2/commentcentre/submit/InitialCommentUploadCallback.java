/*
 * Handles the reply to the initial comment ("初评") upload from uploadInitialComment. Success clears
 * the form through commentView.onCleared. Failure logs the error tagged with the entity's category
 * and shows a toast.
 */
package com.dangdang.buy2.commentcentre.submit;

import com.dangdang.buy2.commentcentre.request.WriteCommentRequest;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InitialCommentUploadCallback implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CommentSubmitListener presenter;
  final CommentEntity entity;
  final WriteCommentRequest request;

  InitialCommentUploadCallback(CommentSubmitListener presenter, WriteCommentRequest request, CommentEntity entity)
  {
    this.presenter = presenter;
    this.request = request;
    this.entity = entity;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9826, new Class[0], Void.TYPE).isSupported)
    {
      return;
    }
    if (presenter.isDetached())
    {
      //页面已经销毁
      return;
    }
    if (request.checkResponse())
    {
      // Unlike the follow-up and photo callbacks, this success path reads no button text from the
      // request; the view is only told to clear.
      presenter.commentView.onCleared();
    }
    else
    {
      String errorMsg = request.getErrorMsg();
      String describe = "初评";
      presenter.showMessage(errorMsg, entity.getCategoryType(), describe);

      int errorType = request.getErrorCode();
      // Error code -1 gets the fixed network-error toast, and any other code shows the request's
      // error text.
      if (errorType == -1)
      {
        ToastManager.getInstance(presenter.context).showText("网络异常，请稍后再试");
      }
      else
      {
        ToastManager.getInstance(presenter.context).showText(request.getErrorMsg());
      }
    }
  }
}
