/*
 * Handles the reply to the photo post ("晒图") upload from uploadShowPhoto, in the same way as the
 * follow-up callback. Success passes the server's button text and action to commentView.onMessage.
 * Failure logs the error with the entity's category and shows a toast.
 */
package com.dangdang.buy2.commentcentre.submit;

import com.dangdang.buy2.commentcentre.request.AddContinueImageRequest;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowPhotoUploadCallback implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CommentSubmitListener presenter;
  final AddContinueImageRequest request;
  final CommentEntity entity;

  ShowPhotoUploadCallback(CommentSubmitListener presenter, AddContinueImageRequest request, CommentEntity entity)
  {
    this.presenter = presenter;
    this.request = request;
    this.entity = entity;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9828, new Class[0], Void.TYPE).isSupported)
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
      // buttonDescribe and buttonAction are read from the request only after checkResponse passes,
      // and the view decides what to do with them.
      presenter.commentView.onMessage(request.buttonDescribe, request.buttonAction);
    }
    else
    {
      String errorMsg = request.getErrorMsg();
      String describe = "晒图";
      presenter.showMessage(errorMsg, entity.getCategoryType(), describe);

      int errorType = request.getErrorCode();
      // -1 selects the fixed network-error toast, and other codes show the request's error
      // message.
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
