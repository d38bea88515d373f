/*
 * Bumps an article's local share count when the user picks a share way, and shows the new value in
 * the count label stored as a tag on the view.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.view.View;
import android.widget.TextView;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareCountCallback
  implements SharePopupWindow.ShareWayListener
{
  public static ChangeQuickRedirect quickRedirect;
  final ArticleInfo item;
  final FeedItemRenderer owner;
  final View view;
  
  ShareCountCallback(FeedItemRenderer paramFeedItemRenderer, ArticleInfo paramArticleInfo, View paramView)
  {
    owner = paramFeedItemRenderer;
    item = paramArticleInfo;
    view = paramView;
  }
  
  @Override
  public final void onShareWayChosen(String paramString)
  {
    if (PatchProxy.proxy(new Object[]{paramString}, this, quickRedirect, false, 27849, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    // Non-numeric counts restart at zero so parsing cannot throw: "7" becomes "8", and "abc"
    // becomes "1". The count rises as soon as a way is chosen, with no server confirmation in this
    // class.
    if (!CommonUtils.isNumeric(item.shareNum)) {
      item.shareNum = "0";
    }
    item.shareNum = ("" + (1 + Integer.parseInt(item.shareNum)));
    if ((view.getTag(2147483647) != null) && ((view.getTag(2147483647) instanceof TextView))) {
      ((TextView)view.getTag(2147483647)).setText(item.shareNum);
    }
  }
}
