/*
 * Moves the color panel's selection to the tapped swatch and then notifies the panel's two
 * optional callbacks. It relies on MagicColorPanelVH storing the ProductItem under the
 * Integer.MAX_VALUE tag of every clickable view. It also relies on the panel's selectedView field
 * to know which swatch to clear.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;

import com.dangdang.model.ProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 商品详情 颜色列表 item点击事件 监听器
 */
@NBSInstrumented
public final class ColorItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicColorPanelVH holder;

    ColorItemClickListener(MagicColorPanelVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19314, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Tapping the swatch that is already selected returns early, so neither callback fires
        // again for the same color.
        if (v == holder.selectedView) {    // 重复点击已选中的颜色
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // 取消前一个View
        if (holder.selectedView != null) {
            holder.updateSelection(holder.selectedView, false);
        }
        // The old view is deselected first and the new one selected after. updateSelection only
        // records a view as selected when select is true, so this order leaves selectedView
        // pointing at v.
        holder.updateSelection(v, true);
        if (holder.listener != null) {
            ProductItem item = (ProductItem) v.getTag(Integer.MAX_VALUE);
            // The select listener receives the item's itemImgLUrl, not the itemImgUrl that was
            // loaded to draw the swatch.
            holder.listener.onSelected(item.itemImgLUrl);
        }
        if (holder.clickListener != null) {
            holder.clickListener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
