/*
 * Receives share content produced for a feed item and passes it to the renderer's share dialog.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareCallback
  implements ShareRequest.ShareCallback
{
  public static ChangeQuickRedirect quickRedirect;
  final FeedItemRenderer owner;
  
  ShareCallback(FeedItemRenderer paramFeedItemRenderer)
  {
    owner = paramFeedItemRenderer;
  }
  
  @Override
  public final void onShared(ShareContent paramShareContent)
  {
    if (PatchProxy.proxy(new Object[]{paramShareContent}, this, quickRedirect, false, 27848, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
      return;
    }
    // When the dialog does not exist at the time the content arrives, the content is dropped.
    if (owner.shareDialog != null) {
      owner.shareDialog.setShareInfo(paramShareContent);
    }
  }
}
