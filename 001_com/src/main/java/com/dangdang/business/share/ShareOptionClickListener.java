/*
 * Routes taps inside a SharePopupWindow2 by view id. Close ids (the mark layout and cancel button)
 * close the window at once; if the share's url contains udid a toast is shown and the window stays
 * open; any other id is mapped to a ShareOption, logged, shared, and the window is closed with the
 * animated dismiss.
 */
package com.dangdang.business.share;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShareOptionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final SharePopupWindow2 popup;

    ShareOptionClickListener(SharePopupWindow2 popup) {
        this.popup = popup;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 2331, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        int id = view.getId();
        if (SharePopupWindow2.isCloseId(id)) {
            // dismissIfActive calls the base dismiss directly, so the staggered exit animation of
            // dismiss is skipped.
            this.popup.dismissIfActive();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.popup.handleShareFailure(this.popup.shareInfo)) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Logging runs before applyChannelAndShare overwrites shareInfo.channel; both calls read
        // the option's id or name, so they expect an id that getOptionById lists.
        SharePopupWindow2.ShareOption option = this.popup.getOptionById(id);
        this.popup.shareToChannel(this.popup.shareInfo, option);
        this.popup.applyChannelAndShare(this.popup.shareInfo, option);
        this.popup.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
