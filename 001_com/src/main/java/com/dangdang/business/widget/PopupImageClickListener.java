/*
 * Handles taps on the popup's coupon image by passing the bound coupon's data to the popup's
 * listener. Activity type 1 sends linkUrl, types 2 and 3 send activityId and crowdId, and any
 * other type sends nothing. Instrumentation hooks wrap the dispatch on both return paths.
 */
package com.dangdang.business.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PopupImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CmsPopupWindow popup;

    PopupImageClickListener(CmsPopupWindow popup) {
        this.popup = popup;
    }


    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 2762, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A null listener skips the dispatch, but the tracking hooks below still run.
        if (popup.listener != null) {
            if (popup.couponBean.activityType == 1) {
                popup.listener.onLinkClicked(popup.couponBean.linkUrl);
            } else if (popup.couponBean.activityType == 2 || popup.couponBean.activityType == 3) {
                popup.listener.onActivityClicked(popup.couponBean.activityId, popup.couponBean.crowdId);
            }
        }
        // Exit and tracking run once on this path, matching the early-return path above.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
