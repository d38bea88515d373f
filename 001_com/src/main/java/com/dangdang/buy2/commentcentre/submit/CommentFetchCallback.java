/*
 * Delivers the outcome of loadComments' OrderSuccessPageRequest to the owning
 * CommentClickListener's viewCallback. Parsed CommentData goes to onEntityLoaded, and a failed
 * response check goes to onLoadFailed.
 */
package com.dangdang.buy2.commentcentre.submit;

import com.dangdang.buy2.commentcentre.model.CommentData;
import com.dangdang.buy2.commentcentre.request.OrderSuccessPageRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentFetchCallback implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CommentClickListener owner;
  final OrderSuccessPageRequest request;

  CommentFetchCallback(CommentClickListener owner, OrderSuccessPageRequest request)
  {
    this.owner = owner;
    this.request = request;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9803, new Class[0], Void.TYPE).isSupported)
    {
      return;
    }
    // isDetached also returns true when viewCallback is null, so the calls below never reach a
    // cleared callback.
    if (owner.isDetached())
    {
      //页面已经销毁
      return;
    }
    if (request.checkResponse())
    {
      CommentData data = request.getOrderSuccessInfo();
      // A passing response without data produces neither callback.
      if (data != null)
      {
        owner.viewCallback.onEntityLoaded(data);
      }
    }
    else
    {
      owner.viewCallback.onLoadFailed();
    }
  }
}
