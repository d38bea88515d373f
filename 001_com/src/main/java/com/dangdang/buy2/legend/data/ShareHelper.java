/*
 * When the context is ready, logs a share event and copies the page's share content into a new
 * ShareContent built without images, loading the image separately. It then starts a personalized
 * share request and opens a SharePopupWindow at the bottom of the page. The request's result
 * reaches the popup through PopupShareCallback, which reads the popupWindow field set here.
 */
package com.dangdang.buy2.legend.data;

import android.content.Context;
import android.view.Gravity;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.filter2.LegendState;
import com.dangdang.buy2.legend.helper.LegendContextCallback;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareHelper implements LegendContextCallback {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override public final void onContextReady(Context context, final LegendState legendState) {
    if(PatchProxy.proxy(new Object[]{context, legendState}, this, changeQuickRedirect, false, 14144, new Class[]{Context.class, LegendState.class}, Void.TYPE).isSupported){
      return;
    }
    // Requires the context to be a NormalActivity; the cast throws otherwise.
    final NormalActivity parent = (NormalActivity) context;
    DebugLog.logEventDetailed(parent, parent.getPageID(), 6304, "share://", "", 0, "");
    ShareContent myShareContent = legendState.getShareContent();

    ShareContent shareContent =
        ShareContent.fromFieldsWithoutImages(myShareContent.title, myShareContent.imageUrl,
            myShareContent.text, myShareContent.shareUrl, 1010);
    // The mini-program user name and path are not part of fromFieldsWithoutImages, so they are
    // copied over by hand.
    shareContent.wxMiniUserName = myShareContent.wxMiniUserName;
    shareContent.wxMiniPath = myShareContent.wxMiniPath;
    shareContent.loadImage(context, myShareContent.imageUrl);

    ShareRequest request = new ShareRequest(shareContent, context);
    request.setPersonalized(true).setSourceType(legendState.isSearch() ? "search" : "category");

    request.getShareResult();

    // Built from the state's original share content; the fetched content is handed to it later
    // through setShareInfo in PopupShareCallback.
    popupWindow = new SharePopupWindow(parent, legendState.getShareContent());

    request.setListener(new PopupShareCallback(this));

    // Skipping a finishing activity avoids attaching a window to a page that is closing.
    if (popupWindow != null && !popupWindow.isShowing()
        && !parent.isFinishing()) {
      popupWindow.showAtLocation(parent.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
  }

  /**
   * Package-visible so PopupShareCallback can reach it; each onContextReady call replaces it with
   * a new popup.
   */
  SharePopupWindow popupWindow;
}
