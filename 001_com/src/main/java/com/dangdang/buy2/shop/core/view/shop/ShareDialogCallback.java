/*
 * Receives ShareBuilder's results and turns them into a SharePopupWindow on the activity behind
 * the shop header, reached through the click listener. One path shows the popup so the user can
 * pick a target. The other goes straight to a named target without showing it.
 */
package com.dangdang.buy2.shop.core.view.shop;

import android.view.Gravity;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareDialogCallback implements ShareBuilder.ShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gives access to the header view. Its context must be a NormalActivity, because both methods
     * cast it.
     */
    final ShareClickListener clickListener;

    ShareDialogCallback(ShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void updateShare(ShareInfo shareInfo) {
        if (PatchProxy.proxy(new Object[]{shareInfo}, this, changeQuickRedirect, false, 23219, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        SharePopupWindow sharePopupWindow = new SharePopupWindow((NormalActivity) clickListener.dialogListener.context, shareInfo);
        // Anchored to the activity's decor view at the bottom with zero offsets, so the popup sits
        // at the bottom of the window. Nothing is shown if it reports it is already showing.
        if (!sharePopupWindow.isShowing()) {
            sharePopupWindow.showAtLocation(((NormalActivity) clickListener.dialogListener.context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public final void shareDirectly(ShareInfo shareInfo, String str) {
        if (PatchProxy.proxy(new Object[]{shareInfo, str}, this, changeQuickRedirect, false, 23220, new Class[]{ShareInfo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the popup only for its button handler. The target named by str is triggered
        // directly, and showAtLocation is never called.
        new SharePopupWindow((NormalActivity) clickListener.dialogListener.context, shareInfo).clickShareButton(str);
    }
}
