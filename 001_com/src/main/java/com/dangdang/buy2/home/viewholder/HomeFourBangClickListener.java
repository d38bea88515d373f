/*
 * Handles a tap on the FourBang floor background. Unless a patch takes the call, it reports the
 * item's link with its header text plus "-bg". It then logs an event carrying the stored province
 * and the item's subTitle2. Both events use the holder's context, and instrumentation enter and
 * exit calls bracket both return paths.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.TopicFloor2;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.ProvinceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HomeFourBangClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeFourBangVH holder;
    final TopicFloor2 fourBangItem;

    HomeFourBangClickListener(HomeFourBangVH holder, TopicFloor2 fourBangItem) {
        this.holder = holder;
        this.fourBangItem = fourBangItem;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14704, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // For a header text "Top" the key is "Top-bg".
        holder.reportEvent(fourBangItem.linkUrl, fourBangItem.getHeaderText() + "-bg");

        String province = ProvinceStore.getProvinceOrDefault(holder.getContext2());
        // The payload joins fields with "#" and "=" after the "address==" prefix, so for province
        // P and subtitle S it reads "address==P#floor=个性化榜单组件#subTitle=S".
        AppLogger.logEvent(holder.getContext2(), 2002, 7226, "address==" + province
                + "#floor=个性化榜单组件" + "#subTitle=" + fourBangItem.subTitle2);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
