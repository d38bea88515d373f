/*
 * Handles a tap on one product in the must-team-to-buy floor. It passes the product's link to the
 * presenter's showTextPair, with a floor label built from the parent holder's position and title.
 * It then logs a click event carrying the one-based slot number. Click instrumentation enter/exit
 * and click tracking run on every path, including the early return.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import android.view.View;

import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.model.GroupSaleResponse;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MustTeamToBuyItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MustTeamToBuyItemViewHolder holder;
    final GroupDetailContract.GroupDetailView presenter;
    final GroupSaleResponse.GroupProduct item;
    final int position;

    MustTeamToBuyItemClickListener(MustTeamToBuyItemViewHolder holder, GroupDetailContract.GroupDetailView presenter, GroupSaleResponse.GroupProduct item, int position) {
        this.holder = holder;
        this.presenter = presenter;
        this.item = item;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A Robust PatchProxy patch that supports this call replaces the body, but the exit and
        // tracking calls still run so the enter call stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21087, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // For example, holder position 3 and title abc give the label floor=3#floorId=abc.
        presenter.showTextPair(item.getLinkUrl(), "floor=" + holder.position + "#floorId=" + holder.title);
        // position is zero-based, so the first slot is logged as #坑位1.
        AppLogger.logEvent(holder.context, 1937, 4201, "", "", 0, "#坑位" + (position + 1));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
