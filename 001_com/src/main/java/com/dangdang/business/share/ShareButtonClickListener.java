/*
 * Handles every tap inside the share sheet. The backdrop and cancel button only close it; a
 * channel button records a shareType code and a channel string on the popup, then either requests
 * storage permission or shares at once. Image shares for sina, wx and wxf go through a permission
 * request whose result is handled by popup.permissionCallback. The other channels log the event,
 * notify shareListener, build a ShareAction from shareInfo and dismiss directly. State travels
 * only through the popup's shareType, shareChannel and shareInfo fields, so these are set before
 * the permission request is made.
 */
package com.dangdang.business.share;

import android.view.View;

import com.dangdang.business.R;
import com.dangdang.buy2.share.ShareAction;
import com.dangdang.buy2.share.DefaultShareFactory;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShareButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SharePopupWindow popup;

    ShareButtonClickListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If PatchProxy reports this call as handled, the body is skipped; the exit and track
        // calls still run so the entry call at the top stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2371, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        // Tapping the dimmed backdrop (mark_layout) or cancel closes the sheet without recording
        // any shareType.
        if (id == R.id.mark_layout || id == R.id.pro_share_cancel) {
            popup.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // When the share URL contains "udid", every channel is refused with a toast. This test
        // comes before the channel branches, so shareType and shareChannel keep their earlier
        // values.
        if (popup.shareInfo != null && !StringUtils.isEmpty(popup.shareInfo.shareUrl) && popup.shareInfo.shareUrl.contains("udid")) {
            ToastManager.getInstance(popup.activity.getApplicationContext()).show("分享失败");
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else if (id == R.id.pro_sina) {
            popup.shareType = 4414;
            popup.shareChannel = "sina";
            if (popup.shareInfo != null && !StringUtils.isEmpty(popup.shareInfo.imageUrl)) {
                // The popup's own hook (id 2368) is consulted before the permission request. The
                // result is handled by popup.permissionCallback, so this path returns without
                // sharing or dismissing.
                if (!PatchProxy.proxy(new Object[0], popup, SharePopupWindow.changeQuickRedirect, false, 2368, new Class[0], Void.TYPE).isSupported) {
                    PermissionRequester.create().setCallback(popup.permissionCallback).requestPermissions(popup.activity, PermissionUtils.storagePermissions());
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        } else if (id == R.id.pro_wx) {
            popup.shareType = 4416;
            popup.shareChannel = "wx";
            // The wx buttons take the permission path only when canShareImage() is true; otherwise
            // control falls through to the direct share below.
            if (popup.canShareImage()) {
                if (!PatchProxy.proxy(new Object[0], popup, SharePopupWindow.changeQuickRedirect, false, 2368, new Class[0], Void.TYPE).isSupported) {
                    PermissionRequester.create().setCallback(popup.permissionCallback).requestPermissions(popup.activity, PermissionUtils.storagePermissions());
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        } else if (id == R.id.pro_wxf) {
            popup.shareType = 4417;
            popup.shareChannel = "WeiXin";
            if (popup.canShareImage()) {
                if (!PatchProxy.proxy(new Object[0], popup, SharePopupWindow.changeQuickRedirect, false, 2368, new Class[0], Void.TYPE).isSupported) {
                    PermissionRequester.create().setCallback(popup.permissionCallback).requestPermissions(popup.activity, PermissionUtils.storagePermissions());
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        } else if (id == R.id.pro_qq) {
            // QQ, QQ zone, link and SMS never request permission; they always continue to the
            // direct share.
            popup.shareType = 6847;
            popup.shareChannel = "qq";
        } else if (id == R.id.pro_qqspace) {
            popup.shareType = 6848;
            popup.shareChannel = "qqspace";
        } else if (id == R.id.pro_link) {
            popup.shareType = 6846;
            popup.shareChannel = "cut";
        } else if (id == R.id.pro_sms) {
            popup.shareType = 6845;
            popup.shareChannel = "sms";
        }
        // Runs the same sequence as SharePopupWindow.shareAfterImageLoad, guarded by the popup's
        // hook id 2367: log, notify, share, dismiss.
        if (!PatchProxy.proxy(new Object[0], popup, SharePopupWindow.changeQuickRedirect, false, 2367, new Class[0], Void.TYPE).isSupported) {
            // The tracking parameters are appended to the refer string. For example, refer "r"
            // with getTrackParams returning "a=1" logs "r&a=1" for a non-wx channel.
            String key = "&" + ShareBuilder.getTrackParams(popup.activity);
            // Nothing is logged while pageId or shareType is 0; shareType stays 0 until a channel
            // button sets it.
            if (!(popup.shareInfo.pageId == 0 || popup.shareType == 0)) {
                // For 4416, the code set by pro_wx, a shareway tag is inserted before the key:
                // wxmini when both miniProgramId and miniProgramPath are set, otherwise
                // wxsoftware.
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
            popup.shareInfo.channel = popup.shareChannel;
            // newShare receives the whole shareInfo, so the chosen channel travels inside it.
            ShareAction pSA = DefaultShareFactory.newShare(popup.activity, popup.shareInfo);
            // When the factory returns null nothing is shared, but the popup is still dismissed.
            if (pSA != null) {
                pSA.share();
            }
            popup.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
