/*
 * Toggles the sold-out recommendation list when the arrow, the recommendation container or the
 * sold-out text of the owning MagicBottomLayout is tapped. It swaps the arrow glyph, flips the
 * list and container visibility, writes the new state to layout.recExpanded so the next
 * bindOutOfStock restores it, and logs the click. The click instrumentation hooks bracket every
 * path.
 */
package com.dangdang.buy2.magicproduct.widget.bottom;

import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 售空布局点击监听器：展开或收起售空推荐列表
 */
@NBSInstrumented
public final class OutOfStockClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This listener reads and writes the layout's package-visible fields directly, so both classes
     * share the toggle state.
     */
    final MagicBottomLayout layout;

    OutOfStockClickListener(MagicBottomLayout magicBottomLayout) {
        this.layout = magicBottomLayout;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Even when PatchProxy handles the call, the exit and tracking hooks still run before
        // returning.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20003, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Taps on other views, a panel not yet inflated, or a status without recommendations reach
        // only the tracking hooks.
        if ((view == layout.outOfStockArrow || view == layout.recContainer || view == layout.outOfStockTv) && layout.outOfStockRecycler != null && layout.btnStatus.hasOutRec) {
            String modelName;
            // The recycler's current visibility decides the direction, not recExpanded. A visible
            // list collapses, giving recExpanded true and btn0; a hidden list expands, giving
            // false and btn1.
            if (layout.outOfStockRecycler.getVisibility() == View.VISIBLE) {
                layout.outOfStockArrow.setIconText(layout.context.getString(R.string.icon_font_665));
                ViewUtils.setVisibility(layout.outOfStockRecycler, View.GONE);
                ViewUtils.setVisibility(layout.recContainer, View.GONE);
                modelName = "btn0";
                layout.recExpanded = true;
            } else {
                layout.outOfStockArrow.setIconText(layout.context.getString(R.string.icon_font_666));
                ViewUtils.setVisibility(layout.outOfStockRecycler, View.VISIBLE);
                ViewUtils.setVisibility(layout.recContainer, View.VISIBLE);
                modelName = "btn1";
                layout.recExpanded = false;
            }
            AppLogger.logEvent(layout.context, 1010, 6823, "", "", 0, "model_name=mb_product_outstockreco#ui_click=" + String.valueOf(modelName));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
