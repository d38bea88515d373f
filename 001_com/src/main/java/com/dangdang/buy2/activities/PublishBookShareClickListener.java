/*
 * Shows the share popup for the publish book detail screen. The first click builds a
 * SharePopupWindow from the book's title, icon, description and share URL and keeps it in
 * shareHelper. Each click then logs a share event and shows the popup at the bottom of the window.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PublishBookShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;

    PublishBookShareClickListener(PublishBookDetailActivity paramPublishBookDetailActivity) {
        this.activity = paramPublishBookDetailActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 6089, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // The popup is built only once, so later changes to bookInfo do not reach a popup that
        // already exists.
        if (this.activity.shareHelper == null) {
            PublishBookDetailActivity localPublishBookDetailActivity = this.activity;
            String description = this.activity.bookInfo.bookDescription;
            // The title is the fixed prefix followed by the book title. The description is cut to
            // at most 100 characters: 250 characters give the first 100, and 40 give all 40.
            SharePopupWindow localSharePopupWindow = new SharePopupWindow(this.activity, ShareInfo.create("我要出书：" + this.activity.bookInfo.bookTitle, this.activity.bookInfo.shareIcon, description.substring(0, Math.min(100, description.length())), this.activity.bookInfo.shareUrl, this.activity.getPageID()));
            localPublishBookDetailActivity.shareHelper = localSharePopupWindow;
        }
        AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 6304, "share://", "", 0, "");
        View decorView = this.activity.getWindow().getDecorView();
        // Gravity 80 is Gravity.BOTTOM, anchored to the decor view with zero offsets.
        this.activity.shareHelper.showAtLocation(decorView, 80, 0, 0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
