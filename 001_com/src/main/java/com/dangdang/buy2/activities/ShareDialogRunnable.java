/*
 * Opens sharing for the web activity from a given ShareContent by one of three paths. If the first
 * imageUrls entry equals "3", the channel is forced to "wx" and DefaultShareFactory shares
 * directly with no popup. Otherwise the popup is shown at once when wxMiniPath is empty, or it is
 * handed to ShareImageLoadCallback when wxMiniPath is set.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.share.DefaultShareFactory;
import com.dangdang.buy2.share.ShareAction;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareDialogRunnable implements Runnable {
    final BaseWebActivity.InJavaScriptLocalObj jsObject;
    final ShareContent shareInfo;

    ShareDialogRunnable(BaseWebActivity.InJavaScriptLocalObj injavascriptlocalobj, ShareContent sharecontent) {
        jsObject = injavascriptlocalobj;
        shareInfo = sharecontent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2324, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The popup is built on every run but is only used on the two later paths.
        SharePopupWindow sharepopupwindow = new SharePopupWindow(jsObject.activity, shareInfo);
        if (shareInfo.imageUrls[0].equals("3")) {
            shareInfo.channel = "wx";
            ShareAction shareaction = DefaultShareFactory.newShare(jsObject.activity, shareInfo);
            // newShare may return null, and in that case nothing is shared.
            if (shareaction != null) {
                shareaction.share();
            }
        } else {
            if (CommonUtils.isEmptyString(shareInfo.wxMiniPath)) {
                if (!sharepopupwindow.isShowing()) {
                    // Gravity 80 is Gravity.BOTTOM, so the popup sits at the bottom of the decor
                    // view. The isShowing check keeps it from being shown twice.
                    sharepopupwindow.showAtLocation(jsObject.activity.getWindow().getDecorView(), 80, 0, 0);
                }
            } else {
                // The popup is not shown here. It is passed, along with this runnable, to the
                // callback that receives the loaded imageUrl.
                ImageLoader.getInstance().loadWithCallback(jsObject.activity.mContext, shareInfo.imageUrl, new ShareImageLoadCallback(this, sharepopupwindow));
            }
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
