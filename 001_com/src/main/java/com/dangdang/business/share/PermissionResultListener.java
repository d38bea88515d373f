/*
 * Callback for the share popup's permission request. Once granted, it either loads the share image
 * first or, when a local image already exists, logs the share event, reports the chosen way to the
 * listener, builds and runs the share action, and closes the popup.
 */
package com.dangdang.business.share;

import com.dangdang.buy2.share.DefaultShareFactory;
import com.dangdang.buy2.share.ShareAction;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.permission.PermissionCallback;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PermissionResultListener implements PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SharePopupWindow shareDialog;

    PermissionResultListener(SharePopupWindow shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public final void onGranted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1446, new Class[0], void.class).isSupported) {
            return;
        }
        // Without a local image path, the image is loaded instead of sharing now.
        if (CommonUtils.isEmptyString(shareDialog.shareInfo.localImagePath)) {
            shareDialog.loadShareImage(true);
        } else {
            // This check uses the popup's own patch hook, so an installed patch replaces the whole
            // share step below.
            if (!PatchProxy.proxy(new Object[0], shareDialog, SharePopupWindow.changeQuickRedirect, false, 1443, new Class[0], void.class).isSupported) {
                String sharePageParam = "&" + ShareRequest.getSharePageParam(shareDialog.activity);
                // The event is logged only when the request code and the share type are both
                // non-zero.
                if (!(shareDialog.shareInfo.requestCode == 0 || shareDialog.shareType == 0)) {
                    if (shareDialog.shareType == 4416) {
                        // For share type 4416 the tag depends on the mini-program fields: if the
                        // path or the user name is empty, referTo "x" gives
                        // "x#shareway=wxsoftware&..."; otherwise it gives wxmini.
                        if (CommonUtils.isEmptyString(shareDialog.shareInfo.wxMiniPath) || CommonUtils.isEmptyString(shareDialog.shareInfo.wxMiniUserName)) {
                            DebugLog.logEventDetailed(shareDialog.activity.getApplicationContext(), shareDialog.shareInfo.requestCode, shareDialog.shareType, null, shareDialog.activity.getCurrentId(), 0, shareDialog.activity.getReferToString() + "#shareway=wxsoftware" + sharePageParam);
                        } else {
                            DebugLog.logEventDetailed(shareDialog.activity.getApplicationContext(), shareDialog.shareInfo.requestCode, shareDialog.shareType, null, shareDialog.activity.getCurrentId(), 0, shareDialog.activity.getReferToString() + "#shareway=wxmini" + sharePageParam);
                        }
                    } else {
                        DebugLog.logEventDetailed(shareDialog.activity.getApplicationContext(), shareDialog.shareInfo.requestCode, shareDialog.shareType, null, shareDialog.activity.getCurrentId(), 0, shareDialog.activity.getReferToString() + sharePageParam);
                    }
                }
                if (shareDialog.shareWayListener != null) {
                    shareDialog.shareWayListener.onShareWayChosen(shareDialog.shareWayName);
                }
                // The chosen way is stored as the channel before the factory builds the action
                // from this info.
                shareDialog.shareInfo.channel = shareDialog.shareWayName;
                ShareAction action = DefaultShareFactory.newShare(shareDialog.activity, shareDialog.shareInfo);
                if (action != null) {
                    action.share();
                }
                shareDialog.dismiss();
            }
        }
    }

    /**
     * A denial shares nothing and leaves the popup open.
     */
    @Override
    public final void onDenied() {
    }
}
