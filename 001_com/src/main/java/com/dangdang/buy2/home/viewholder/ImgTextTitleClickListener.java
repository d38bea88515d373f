/*
 * Reports a tap on the title of an image-text floor. It passes the floor's header info link and a
 * track string made from the header text plus "-0" to HomeImgTextTitleVH.reportEvent, with NBS
 * enter and exit and Sensors Data tracking around it.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ImgTextTitleClickListener implements View.OnClickListener {

    final HomeImgTextTitleVH holder;
    final BaseFloor       product;

    ImgTextTitleClickListener(HomeImgTextTitleVH holder, BaseFloor product) {
        this.holder = holder;
        this.product = product;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported Robust patch handles the tap in place of the report.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14796, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The header info is read at click time, not at bind time, so a null header info throws
        // here. Example: header text "Books" yields "Books-0".
        holder.reportEvent(product.getHeaderInfo().linkUrl, product.getHeaderText() + "-0");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
