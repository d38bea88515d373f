/*
 * Applies the result of a collect toggle for one feed article. On success it flips the article's
 * collected flag, animates the count, label and icon views toward the new state and shows a toast;
 * on failure it shows the server message.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.view.View;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleInfo;
import com.dangdang.discovery.biz.richdiscovery.request.SetWishRequest;
import com.dangdang.discovery.biz.richdiscovery.util.ViewAnimator;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FollowToggleCallback
  implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect quickRedirect;
  final EasyTextView countView;
  final View iconView;
  final ArticleInfo item;
  final EasyTextView labelView;
  final FeedItemRenderer owner;
  final SetWishRequest response;
  final View view;
  
  FollowToggleCallback(FeedItemRenderer paramFeedItemRenderer, SetWishRequest paramSetWishRequest, ArticleInfo paramArticleInfo, EasyTextView paramEasyTextView1, EasyTextView paramEasyTextView2, View paramView1, View paramView2)
  {
    owner = paramFeedItemRenderer;
    response = paramSetWishRequest;
    item = paramArticleInfo;
    countView = paramEasyTextView1;
    labelView = paramEasyTextView2;
    iconView = paramView1;
    view = paramView2;
  }
  
  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27850, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Stops here when the renderer reports its context invalid, leaving the item and the views
    // untouched.
    if (owner.isContextInvalid()) {
      return;
    }
    if (response.getErrorCode() == 0)
    {
      // The flag is flipped only after the server confirms, so local state follows the server. The
      // new value picks the animation direction: for example, true becomes false and the false
      // transition plays.
      item.collected = (!item.collected);
      if (!item.collected)
      {
        ViewAnimator.playTransition(owner.context, countView, labelView, iconView, view, false);
        ToastManager.getInstance(owner.context).showText("");
        return;
      }
      ViewAnimator.playTransition(owner.context, countView, labelView, iconView, view, true);
      ToastManager.getInstance(owner.context).showText("");
      return;
    }
    ToastManager.showQuick(response.message);
  }
}
