/*
 * Toggles a screening tab in the product list and reloads the results. The tapped view's tag holds
 * the ScreenObject. The view's selected flag is flipped, its text style updated, and the selection
 * recorded by id in the activity's filter set. The current category is then fetched again.
 * Selecting a tab also logs an analytics event with the tab name; deselecting does not.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.productlist.helper.FilterItemStyler;
import com.dangdang.buy2.productlist.helper.SelectFilterUtils;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.ScreenObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 筛选标签点击监听
 */
@NBSInstrumented
public final class ShopScreenTabClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    public ShopScreenTabClickListener(final NewProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 5391, new Class[]{ View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A view with no tag only runs the exit instrumentation. A tag of another type throws
        // ClassCastException on the cast.
        if (v.getTag() != null) {
            ScreenObject object = (ScreenObject) v.getTag();
            if (object == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The flag is flipped first, so the log, the style and the filter below all see the
            // new state.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                // Logged only when the tab becomes selected. The extra field is "tab=" followed by
                // the object's name.
                AppLogger.logEvent(activity.mContext, activity.getPageID(), 6426, "", "", 0, "tab=" + object.name);
            }
            // The cast requires the view to be a TextView.
            FilterItemStyler.applySelectedStyle((TextView) v, v.isSelected());
            // The selection is recorded by object.id before paging is reset and the current
            // category loads again.
            SelectFilterUtils.setFilterSelected(activity.selectFilter, object.id, v.isSelected());
            activity.resetFilterState();
            // The reload uses the activity's current categoryId, not any id taken from the tab.
            activity.loadByCid(activity.categoryId);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
