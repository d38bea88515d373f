/*
 * Toggles the selected flag of one delivered-book floor model and passes the click up to the
 * holder's listener, using the holder's content view to carry the data. Before the forward, the
 * model, an action string and the item position are stored as tags on that view. The upper
 * listener can then read all three from the view it receives.
 */
package com.dangdang.discovery.biz.booklist.viewholder;

import android.view.View;

import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 说    明 投放类型的书单的单品点击事件监听
 */
@NBSInstrumented
public final class LeadinBookProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LeadinBookProductVH productHolder;
    final LeadinBookFloorModel floorModel;
    final int position;

    LeadinBookProductClickListener(LeadinBookProductVH mProductHolder, LeadinBookFloorModel mFloorModel, int mPosition) {
        productHolder = mProductHolder;
        floorModel = mFloorModel;
        position = mPosition;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30742, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The flag is flipped before the forward, so the upper listener already sees the new
        // state. Two clicks return it to its first value.
        floorModel.isSelected = !floorModel.isSelected;
        //托管到上层
        productHolder.contentView.setTag(floorModel);
        productHolder.contentView.setTag(Integer.MIN_VALUE, "selectBook");
        productHolder.contentView.setTag(Integer.MAX_VALUE, position);
        // The content view is passed, not v, so the tags set just above are what the upper
        // listener finds.
        productHolder.onClickListener.onClick(productHolder.contentView);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
