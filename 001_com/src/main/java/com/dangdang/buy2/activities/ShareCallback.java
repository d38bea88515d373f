package com.dangdang.buy2.activities;

import android.view.Gravity;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareCallback implements ShareBuilder.ShareListener {
    public static ChangeQuickRedirect redirectTarget;
    final WebActivityClient webClient;

    ShareCallback(WebActivityClient webClient) {
        this.webClient = webClient;
    }

    @Override
    public final void updateShare(ShareInfo shareInfo) {
        if (PatchProxy.proxy(new Object[]{shareInfo}, this, redirectTarget, false, 6898, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        SharePopupWindow sharePopupWindow = new SharePopupWindow(webClient.activity, shareInfo);
        if (!sharePopupWindow.isShowing()) {
            sharePopupWindow.showAtLocation(webClient.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public final void shareDirectly(ShareInfo shareInfo, String shareType) {
        if (PatchProxy.proxy(new Object[]{shareInfo, shareType}, this, redirectTarget, false, 6899, new Class[]{ShareInfo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The popup is not shown with showAtLocation here; its button handler is invoked directly
        // with shareType.
        new SharePopupWindow(webClient.activity, shareInfo).clickShareButton(shareType);
    }
}
