/*
 * Handles a tap on one entry in the FourBang floor. Unless a patch takes the call, it reports the
 * entry's link and key, then logs an event holding the stored province and the entry's position.
 * The position is fixed when the listener is built, so each entry needs its own listener instance.
 * Instrumentation enter and exit calls surround both return paths.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.ProductItem2;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.ProvinceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HomeFourBangPositionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeFourBangVH holder;
    final ProductItem2 fourBangEntry;
    final int position;

    HomeFourBangPositionClickListener(HomeFourBangVH holder, ProductItem2 fourBangEntry, int position) {
        this.holder = holder;
        this.fourBangEntry = fourBangEntry;
        // The position is captured once, so the logged value does not follow later moves of the
        // entry in the list.
        this.position = position;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14706, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        holder.reportEvent(fourBangEntry.linkUrl, fourBangEntry.getKey());
        
        String province = ProvinceStore.getProvinceOrDefault(holder.getContext2());
        // The position is logged as given, with no offset, so for position 2 the payload ends with
        // "#position=2".
        AppLogger.logEvent(holder.getContext2(), 2002, 7226, "address==" + province
                + "#floor=个性化榜单组件" + "#position=" + position);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
