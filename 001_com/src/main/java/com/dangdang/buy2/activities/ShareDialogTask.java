/*
 * Starts a share from the web page's JavaScript bridge. If ShareInfo has no local image path, it
 * shows the share popup at the bottom of the activity's window. Otherwise it loads
 * shareInfo.imageUrl and lets ShareImageLoadCallback select the channel through a
 * MobaShareFragment created here.
 */
package com.dangdang.buy2.activities;

import android.view.Gravity;
import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareDialogTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseWebActivity.InJavaScriptLocalObj owner;
    final ShareInfo shareInfo;

    ShareDialogTask(BaseWebActivity.InJavaScriptLocalObj owner, ShareInfo shareInfo) {
        this.owner= owner;
        this.shareInfo = shareInfo;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3447, new Class[0], Void.TYPE).isSupported)
            return;
        SharePopupWindow sharePopupWindow = new SharePopupWindow(this.owner.activity, shareInfo);
        // The fragment is created on both branches, but only the image-load callback uses it.
        final com.dangdang.business.share.MobaShareFragment fragment = MobaShareFragment.newInstance(null, false);
        if (StringUtils.isEmpty(shareInfo.localImagePath)) {
            if (!sharePopupWindow.isShowing()) {
                // The popup is anchored to the decor view with zero offsets, so it sits at the
                // bottom edge of the window.
                sharePopupWindow.showAtLocation(this.owner.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                return;
            }
        } else {
            // The loader reports back only through ShareImageLoadCallback, which goes on to share
            // whether the load succeeds or fails.
            ImageLoader.getInstance().loadCallbackOnly(this.owner.activity.mContext, shareInfo.imageUrl, new ShareImageLoadCallback(this,fragment));
        }
    }
}
