/*
 * Opens a recommendation item's link when it is tapped. It first notifies the holder's listener,
 * then builds a tracking key from the item's name and trace and records an operation click. Last,
 * it dispatches the link with an origin bundle made from the product image view and the item's
 * image value.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.buy2.widget.animation.ViewAnimationHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击呼啦啦
 */
@NBSInstrumented
public final class RecommendTrackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeRecommendVH viewHolder;
    final RecommendItem item;

    RecommendTrackClickListener(HomeRecommendVH viewHolder, RecommendItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14839, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (viewHolder.listener != null) {
            // The listener receives null rather than the item, so it learns only that a click
            // happened.
            viewHolder.listener.onItemClick(null);
        }
        // An empty name falls back to a fixed floor label; with that label and itemTrace "abc",
        // the key is "floor=呼啦啦#abc".
        String floorName = StringUtils.isEmpty(item.getName()) ? "floor=呼啦啦" : item.getName();
        String trackKey = floorName + "#" + item.itemTrace;
        // The position sent is sortIndex plus one as text, so index 0 becomes "1".
        OperationClickTracker.trackOperationClickFromUrl(viewHolder.getContext2(), trackKey, item.getItemLink(), "2", item.itemImg, item.sortIndex + 1 + "");
        UrlDispatcher.getInstance().resolveAction(viewHolder.getContext2(), item.getItemLink()).setName(trackKey).setOriginBundle(ViewAnimationHelper.createOriginBundle(viewHolder.productImage, item.itemImg)).setPageKey(trackKey).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
