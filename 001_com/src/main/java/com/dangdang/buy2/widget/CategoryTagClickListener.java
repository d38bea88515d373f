/*
 * Makes a tapped sort tag the CategorySortView's current sort key, lets the view react through its
 * access$10900 method, then reports the full sort state to the optional sortData listener.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CategoryTagClickListener implements View.OnClickListener {
    /**
     * Change quick redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning view
     */
    final CategorySortView view;

    /**
     * Instantiates a new category tag click listener.
     *
     * @param view        the owning view
     */
    CategoryTagClickListener(CategorySortView view) {
        this.view = view;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 24571, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tag must be a String or null, or the cast throws. It replaces sortKey before
        // anything else reads it.
        String tag = (String)v.getTag();
        view.sortKey=tag;
        // Runs after sortKey is stored and before the listener is told, so the view reacts to the
        // new key first.
        CategorySortView.access$10900(view);
        // sortData is optional. When it is null, the new key is kept on the view, but nothing
        // outside the view hears of the change.
        if (view.sortData != null) {
            view.sortData.onSortChanged(view.sortValue,view.sortLabel,view.sortKey,view.checked);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
