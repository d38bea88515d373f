/*
 * Applies the reply to a praise request for a feed article. A real failure shows the error
 * message. Success, or the already-praised code, marks the article praised and bumps the stored
 * count only on a fresh success. It then rewrites the praise text, its color and the count label
 * kept in the text view's tag.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.graphics.Color;
import android.widget.TextView;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleInfo;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LikeCountCallback
  implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect quickRedirect;
  final ArticleInfo item;
  final FeedItemRenderer owner;
  final SetHelpfulRequest2 response;
  final EasyTextView textView;
  
  LikeCountCallback(FeedItemRenderer paramFeedItemRenderer, SetHelpfulRequest2 paramSetHelpfulRequest2, ArticleInfo paramArticleInfo, EasyTextView paramEasyTextView)
  {
    owner = paramFeedItemRenderer;
    response = paramSetHelpfulRequest2;
    item = paramArticleInfo;
    textView = paramEasyTextView;
  }
  
  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27851, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    if (owner.isContextInvalid()) {
      return;
    }
    // 123012: the praise was already recorded before
    if ((response.getErrorCode() != 0) && (response.getErrorCode() != 123012))
    {
      ToastManager.getInstance(owner.context).showText(response.getErrorMsg());
      return;
    }
    item.praised = true;
    if (response.getErrorCode() != 123012)
    {
      // A missing or non-numeric count is reset before parsing so Integer.parseInt cannot throw.
      // For example, "12" becomes "13", while "abc" becomes "0" and then "1".
      if (!CommonUtils.isNumeric(item.praiseNum)) {
        item.praiseNum = "0";
      }
      item.praiseNum = ("" + (1 + Integer.parseInt(item.praiseNum)));
    }
    if (response.getErrorCode() == 123012) {
      ToastManager.getInstance(owner.context).showText("已经收到您的赞了哦");
    }
    EasyTextView localEasyTextView = textView;
    // praised is always true by this point, so the praised string is the one chosen.
    int i = item.praised ? DiscoveryResources.Strings.praised : DiscoveryResources.Strings.notPraised;
    localEasyTextView.setText(owner.context.getResources().getString(i));
    textView.setTextColor(Color.parseColor(item.praised ? "" : ""));
    // The count label is a TextView stored as a tag on the praise view. It shows blank for an
    // empty or "0" count and the count itself otherwise, e.g. "13".
    if (textView.getTag(2147483647) != null && (textView.getTag(2147483647) instanceof TextView)) {
      ((TextView)textView.getTag(2147483647)).setText((CommonUtils.isEmptyOrNull(item.praiseNum)) || (item.praiseNum.equals("0")) ? "" : item.praiseNum);
    }
  }
}
