/*
 * Handles a tap on one button of a SortGroup. It gives keyListener the tapped position and the
 * option's display text. It gives sortListener the position and the option stored as the button's
 * tag. It then marks that position selected in the group. Each listener is optional, and select
 * runs either way.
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
public final class SortButtonClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * SortGroup
     */
    final SortGroup sortGroup;

    /**
     * item 位置
     */
    final int position;

    /**
     * 排序项
     */
    final SortGroup.SortOption item;

    /**
     * 点击的当前item控件
     */
    final SortButton current;

    SortButtonClickListener(SortGroup sortGroup, int position, SortGroup.SortOption item, SortButton current) {
        this.sortGroup = sortGroup;
        this.position = position;
        this.item = item;
        this.current = current;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25987, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (sortGroup.keyListener != null) {
            // The display text comes from the item captured when the listener was built.
            sortGroup.keyListener.onKeyChanged(position, item.getDisplayText());
        }
        if (sortGroup.sortListener != null) {
            // This option comes from the button's tag, not the item field, so the tag must hold a
            // SortOption or the cast throws.
            sortGroup.sortListener.onSortChanged(position, (SortGroup.SortOption) current.getTag());
        }
        // select runs after both listeners, so they are notified before the group's own selection
        // changes.
        sortGroup.select(position);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
