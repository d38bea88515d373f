/*
 * Receives results from ShareBuilder and turns them into a SharePopupWindow on the Activity that
 * hosts the shop page, either shown for the user to choose a channel or used to share straight
 * away.
 */
package com.dangdang.buy2.shop.core.view;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;

public final class ShareCallback implements ShareBuilder.ShareListener {
    final ShareClickListener parent;

    ShareCallback(ShareClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void updateShare(ShareInfo shareInfo) {
        SharePopupWindow sharePopupWindow = new SharePopupWindow((NormalActivity) this.parent.delegate.context, shareInfo);
        if (!sharePopupWindow.isShowing()) {
            // Gravity 80 is Gravity.BOTTOM, so the panel is anchored to the bottom of the
            // activity's decor view.
            sharePopupWindow
                    .showAtLocation(((NormalActivity) this.parent.delegate.context).getWindow().getDecorView(), 80, 0, 0);
        }
    }

    @Override
    public final void shareDirectly(ShareInfo shareInfo, String text) {
        SharePopupWindow sharePopupWindow = new SharePopupWindow((NormalActivity) this.parent.delegate.context, shareInfo);
        // The popup is never shown here; the button click alone carries out the share.
        sharePopupWindow.clickShareButton(text);
    }
}
