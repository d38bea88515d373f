/*
 * Wraps the click listener supplied to a normal image banner holder: each click logs a fixed event
 * and then passes the clicked view on to the holder's clickListener. Without a listener on the
 * holder, clicks produce neither the log nor any action.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dangdang.core.log.AppLogger;

@NBSInstrumented
public final class NormalBannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NormalImgBannerVH holder;

    NormalBannerClickListener(NormalImgBannerVH normalImgBannerVH) {
        this.holder = normalImgBannerVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19429, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The holder's listener is read at click time, so one assigned after this wrapper was
        // attached is still used.
        if (this.holder.clickListener != null) {
            Context context = view.getContext();
            // The event is logged with the clicked view's context before the delegate runs.
            AppLogger.logEvent(context, 1010, 7028, "", "", 0, "");
            View.OnClickListener onClickListener = this.holder.clickListener;
            onClickListener.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
