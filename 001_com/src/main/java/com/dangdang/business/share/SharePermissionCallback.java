/*
 * Continues the image-share path once storage permission has been requested by
 * ShareButtonClickListener. On grant with no localImagePath, it only starts the share-image
 * download with afterShare set to true. When a local path is already present, it runs the log,
 * notify, share and dismiss sequence used by the direct path. It relies on shareType and
 * shareChannel having been set on the popup before the request.
 */
package com.dangdang.business.share;

import com.dangdang.buy2.share.ShareAction;
import com.dangdang.buy2.share.DefaultShareFactory;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.permission.PermissionCallback;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharePermissionCallback implements PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SharePopupWindow popup;

    SharePermissionCallback(SharePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onGranted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a local path, nothing is shared in this method; downloadShareImage(true) passes
        // afterShare=true on to ShareImageLoadingListener.
        if (StringUtils.isEmpty(popup.shareInfo.localImagePath)) {
            popup.downloadShareImage(true);
        } else {
            // Guarded by the popup's hook id 2367, the same id ShareButtonClickListener checks
            // before its direct share block.
            if (!PatchProxy.proxy(new Object[0], popup, SharePopupWindow.changeQuickRedirect, false, 2367, new Class[0], Void.TYPE).isSupported) {
                String key = "&" + ShareBuilder.getTrackParams(popup.activity);
                // No event is logged while pageId or shareType is 0. For shareType 4416 the refer
                // string gains wxmini or wxsoftware, depending on whether both mini-program fields
                // are set.
                if (!(popup.shareInfo.pageId == 0 || popup.shareType == 0)) {
                    if (popup.shareType == 4416) {
                        if (StringUtils.isEmpty(popup.shareInfo.miniProgramId) || StringUtils.isEmpty(popup.shareInfo.miniProgramPath)) {
                            AppLogger.logEvent(popup.activity.getApplicationContext(), popup.shareInfo.pageId, popup.shareType, null, popup.activity.getCurrentId(), 0, popup.activity.getReferToString() + "#shareway=wxsoftware" + key);
                        } else {
                            AppLogger.logEvent(popup.activity.getApplicationContext(), popup.shareInfo.pageId, popup.shareType, null, popup.activity.getCurrentId(), 0, popup.activity.getReferToString() + "#shareway=wxmini" + key);
                        }
                    } else {
                        AppLogger.logEvent(popup.activity.getApplicationContext(), popup.shareInfo.pageId, popup.shareType, null, popup.activity.getCurrentId(), 0, popup.activity.getReferToString() + key);
                    }
                }
                if (popup.shareListener != null) {
                    popup.shareListener.onShareClick(popup.shareChannel);
                }
                // The channel must be set before DefaultShareFactory.newShare reads shareInfo.
                popup.shareInfo.channel = popup.shareChannel;
                ShareAction pSA = DefaultShareFactory.newShare(popup.activity, popup.shareInfo);
                if (pSA != null) {
                    pSA.share();
                }
                // In portrait, dismiss() only starts the exit animations; the window is closed
                // later by ShareDelayRunnable.
                popup.dismiss();
            }
        }
    }

    @Override
    public final void onDenied() {
    }
}
