/*
 * Handles a follow reply for an author floor in a feed item. On success it flips the attention
 * flag, hides the follow text once following and shows it otherwise, then shows a toast. Failures
 * are silent.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.widget.TextView;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.biz.richdiscovery.article2.AuthorFloor;
import com.dangdang.discovery.biz.richdiscovery.request.FollowRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TextLikeCallback
  implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect quickRedirect;
  final AuthorFloor item;
  final FeedItemRenderer owner;
  final FollowRequest response;
  final TextView textView;
  
  TextLikeCallback(FeedItemRenderer paramFeedItemRenderer, FollowRequest paramFollowRequest, AuthorFloor paramAuthorFloor, TextView paramTextView)
  {
    owner = paramFeedItemRenderer;
    response = paramFollowRequest;
    item = paramAuthorFloor;
    textView = paramTextView;
  }
  
  @Override
  public final void callBack()
  {
    // 0 is View.VISIBLE; it becomes 8, View.GONE, when the flipped flag is true.
    int i = 0;
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27847, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Stops without changing the item when the renderer reports its context invalid.
    if (owner.isContextInvalid()) {
      return;
    }
    if (response.getErrorCode() == 0)
    {
      item.attention = (!item.attention);
      TextView localTextView = textView;
      if (item.attention) {
        i = 8;
      }
      ViewUtils.setVisibility(localTextView, i);
      ToastManager.getInstance(owner.context).showText("");
    }
  }
}
