/*
 * Receives the result of the order-info request sent by CommentSubmitListener.requestComments. If
 * the page is still attached and the response passes its check, it hands the parsed CommentInfo to
 * the presenter's CommentView.
 */
package com.dangdang.buy2.commentcentre.submit;

import com.dangdang.buy2.commentcentre.model.CommentInfo;
import com.dangdang.buy2.commentcentre.request.OrderInfoRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppendCommentFetchCallback implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CommentSubmitListener presenter;
  final OrderInfoRequest request;

  AppendCommentFetchCallback(CommentSubmitListener presenter, OrderInfoRequest request)
  {
    this.presenter = presenter;
    this.request = request;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9825, new Class[0], Void.TYPE).isSupported)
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
      CommentInfo data = request.getOrderInfo();
      // A passing response with no order info is dropped silently, and a failing response is
      // ignored too. CommentFetchCallback, by contrast, reports failures to its view.
      if (data != null)
      {
        presenter.commentView.onResultLoaded(data);
      }
    }
  }
}
