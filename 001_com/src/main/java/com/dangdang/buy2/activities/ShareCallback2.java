/*
 * Shows share data for the web activity, using the share fragment when AppConfig.isNewShare() is
 * true and a bottom popup window otherwise. updateShare lets the user choose a channel, while
 * shareDirectly acts on the channel named by channelKey. Only the popup path passes the popup and
 * the stored text to the activity's helper to register a share callback, and only when helper is
 * not null; the fragment path returns first.
 */
package com.dangdang.buy2.activities;

import android.view.Gravity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.core.util.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareCallback2 implements ShareBuilder.ShareListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseWebActivity.WebViewClientCallback activityHolder;
    final String text;

    ShareCallback2(BaseWebActivity.WebViewClientCallback activityHolder, String text) {
        this.activityHolder = activityHolder;
        this.text = text;
    }

    @Override
    public final void updateShare(ShareInfo info) {
        if (!PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 3438, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
            if (AppConfig.isNewShare()) {
                // The fragment is shown through the activity's support fragment manager under the
                // tag moba_share.
                MobaShareFragment.newInstance(info, false).show(this.activityHolder.activity.getSupportFragmentManager(), "moba_share");
                return;
            }
            SharePopupWindow popupWindow = new SharePopupWindow(this.activityHolder.activity, info);
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(this.activityHolder.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
            if (this.activityHolder.activity.helper != null) {
                this.activityHolder.activity.helper.registerShareCallback(popupWindow, this.text);
            }
        }
    }

    @Override
    public final void shareDirectly(ShareInfo info, String channelKey) {
        if (!PatchProxy.proxy(new Object[]{info, channelKey}, this, patchRedirect, false, 3439, new Class[]{ShareInfo.class, String.class}, Void.TYPE).isSupported) {
            if (AppConfig.isNewShare()) {
                // Here the fragment is never shown; it is built only to call selectChannelByKey
                // with the key, the share data and the activity.
                MobaShareFragment.newInstance(info, false).selectChannelByKey(channelKey, info, this.activityHolder.activity);
                return;
            }
            SharePopupWindow popupWindow = new SharePopupWindow(this.activityHolder.activity, info);
            // On this path the popup is created but not shown, and clickShareButton is given the
            // channel key instead.
            popupWindow.clickShareButton(channelKey);
            if (this.activityHolder.activity.helper != null) {
                this.activityHolder.activity.helper.registerShareCallback(popupWindow, this.text);
            }
        }
    }
}
