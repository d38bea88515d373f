/*
 * Turns share-request results into share UI on the settlement page: onSuccess opens a
 * SharePopupWindow at the bottom of the window, while onSuccessWithChannel builds a popup and
 * triggers the share button for the named channel instead of showing it.
 */
package com.dangdang.buy2.activities;

import android.view.Gravity;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享结果的回传监听
 */
public final class SettleShareListener implements ShareRequest.ShareResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**activity**/
    final SettleH5Activity activity;

    SettleShareListener(SettleH5Activity settleH5Activity) {
        this.activity = settleH5Activity;
    }

    @Override
    public final void onSuccess(ShareContent content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5382, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        SharePopupWindow sharePopupWindow = new SharePopupWindow(this.activity, content);
        if (!sharePopupWindow.isShowing()) {
            // Anchoring to the decor view with zero offsets places the popup against the bottom
            // edge of the whole window.
            sharePopupWindow.showAtLocation(this.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public final void onSuccessWithChannel(ShareContent content, String type) {
        if (PatchProxy.proxy(new Object[]{content, type}, this, changeQuickRedirect, false, 5383, new Class[]{ShareContent.class, String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // The popup is only used to call clickShareButton with the channel type; it is not
            // shown from here.
            new SharePopupWindow(this.activity, content).clickShareButton(type);
        }
    }
}
