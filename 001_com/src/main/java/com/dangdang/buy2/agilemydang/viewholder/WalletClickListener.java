/*
 * Labels a tapped view in the wallet floor when its Integer tag is 15, then forwards every tap to
 * the holder's clickListener. The label floor=<floorId>#title=<title>#position=content is stored
 * under key Integer.MAX_VALUE before forwarding, so it is on the view when that listener runs.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class WalletClickListener implements View.OnClickListener {
    /**
     * Static redirect hook read by PatchProxy.proxy; null keeps the labelling body in use.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileWalletVH walletVH;

    WalletClickListener(AgileWalletVH walletVH) {
        this.walletVH = walletVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported redirect handles the click, so only the instrumentation calls run before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7815, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tag must be a non-null Integer, as it is cast and unboxed. For floorId 2 and title
        // "Wallet", tag 15 gives "floor=2#title=Wallet#position=content".
        if (((Integer) v.getTag()).intValue() == 15) {
            StringBuilder sb = new StringBuilder();
            sb.append("floor=");
            sb.append(this.walletVH.floorData.floorInfo.floorId);
            sb.append("#title=");
            sb.append(this.walletVH.floorData.floorInfo.title);
            sb.append("#position=");
            sb.append("content");
            v.setTag(Integer.MAX_VALUE, sb.toString());
        }
        // Called for every tag value, labelled or not, after the label step.
        this.walletVH.clickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
