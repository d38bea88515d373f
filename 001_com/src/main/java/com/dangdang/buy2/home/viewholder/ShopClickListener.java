/*
 * Handles taps on a shop special card. When a shop item is bound, it records an operation click
 * labelled with the card name and then opens the item's type value as a link, using itemTrace as
 * both name and page key. Every exit path closes the NBS click scope and sends the Sensors click
 * track.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 店铺点击事件
 */
@NBSInstrumented
public final class ShopClickListener implements View.OnClickListener {
    /**
     * patch热修复包
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 持有内部的ViewHolder对象
     */
    final HomeTabShopVH viewHolder;

    /**
     * 构造方法
     *
     * @param viewHolder
     */
    ShopClickListener(HomeTabShopVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * 点击事件
     *
     * @param v 当前点击的View
     */
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch handles the tap, the body is skipped, but the instrumentation still closes.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14873, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (viewHolder.shopItem != null) {
            // The position is sent as one-based text; the RecyclerView NO_POSITION value -1 would
            // become "0".
            OperationClickTracker.trackOperationClickFromUrl(viewHolder.getContext2(), viewHolder.shopItem.itemTrace, viewHolder.shopItem.type, "7", "店铺特型卡", viewHolder.getAdapterPosition() + 1 + "");
            // The URL dispatcher is given the clicked view's context here, not the holder's.
            UrlDispatcher.getInstance().resolveAction(v.getContext(), viewHolder.shopItem.type).setName(viewHolder.shopItem.itemTrace).setPageKey(viewHolder.shopItem.itemTrace).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
