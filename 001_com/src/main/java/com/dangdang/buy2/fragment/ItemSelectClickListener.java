/*
 * Click handler bound to one collection row position. After checking that the position still lies
 * inside wishList, it stores the position as the fragment's selectedPosition. It then passes the
 * id of the wish at that position to access$16500.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ItemSelectClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect = null;

    final MyCollectionProductFragment.ItemHolder holder;

    final int position;

    ItemSelectClickListener(MyCollectionProductFragment.ItemHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {

        NBSActionInstrumentation.onClickEventEnter(view,this);

        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 12996, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else if (this.position >= this.holder.fragment.wishList.size()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else {
            // selectedPosition is written before access$16500 runs, so it already holds this row's
            // position during that call.
            this.holder.fragment.selectedPosition = this.position;
            MyCollectionProductFragment.access$16500(this.holder.fragment, this.holder.fragment.wishList.get(position).id);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
