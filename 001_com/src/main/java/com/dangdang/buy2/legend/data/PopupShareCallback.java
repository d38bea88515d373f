/*
 * Share-request listener that passes the fetched ShareContent on to the popup window of the
 * ShareHelper it was built with.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopupShareCallback implements ShareRequest.ShareCallback {
  public static ChangeQuickRedirect changeQuickRedirect;

  PopupShareCallback(ShareHelper shareHelper) {
    helper = shareHelper;
  }

  final ShareHelper helper;

  @Override public final void onShared(ShareContent shareContent) {
    if(PatchProxy.proxy(new Object[]{shareContent}, this, changeQuickRedirect, false, 14145, new Class[]{ShareContent.class}, Void.TYPE).isSupported){
        return;
    }
    // Reads helper.popupWindow when the callback runs. ShareHelper assigns that field before it
    // registers this listener.
    helper.popupWindow.setShareInfo(shareContent);
  }
}
