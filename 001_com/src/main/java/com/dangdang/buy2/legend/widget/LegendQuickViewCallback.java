/*
 * Reacts to action codes from the quick-filter view: it toggles the view's bottom line, selects a
 * filter group, applies all options of a group with logging, or refreshes the adapter. It holds
 * the view and its list of filter groups. The data argument carries the position in that list.
 */
package com.dangdang.buy2.legend.widget;

import androidx.annotation.Nullable;

import com.dangdang.buy2.legend.data.FilterModule;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 回调
 */
public final class LegendQuickViewCallback implements ResultCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final LegendQuickView view;

    final List items;

    LegendQuickViewCallback(LegendQuickView quickView, List items) {
        this.view = quickView;
        this.items = items;
    }

    @Override
    public void callback(@Nullable Object data, int action) {
        // The data argument must be an Integer because it is cast before any check, so another
        // type throws.
        Integer position = (Integer) data;
        if (PatchProxy.proxy(new Object[]{position, action}, this, patchRedirect, false, 14346, new Class[]{Integer.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // -1 means no action. Codes other than 0, 1, 2 and 4 pass every branch and do nothing.
        if (action == -1) {
            return;
        }

        if (action == 0) {
            view.toggleBottomLine();
        }

        if (action == 1) {
            // For actions 1 and 2, the position must be a valid index into items, and that element
            // must be a FilterGroup.
            FilterModule.FilterGroup filterGroup = (FilterModule.FilterGroup) items.get(position);
            view.presenter.setPair(filterGroup.getType2(), filterGroup.getId());
        }

        if (action == 2) {
            FilterModule.FilterGroup filterGroup = (FilterModule.FilterGroup) items.get(position);
            DebugLog.logEventDetailed(
                    view.context,
                    view.presenter.getPosition(),
                    7602,
                    "",
                    "",
                    0,
                    "tab=" + filterGroup.getDisplayName()
            );

            String value = filterGroup.getId();
            view.presenter.setPair(filterGroup.getType2(), value);
            // Opens one URL per option of the group under the same type and id. The presenter is
            // then notified once, after the loop.
            for (int i = 0; i < filterGroup.getOptions().size(); i++) {
                String selected = filterGroup.getOptions().get(i);
                view.presenter.openUrl(filterGroup.getType2(), value, selected, true);
            }

            view.presenter.notifyDataChanged();
        }


        if (action == 4) {
            view.adapter.notifyDataSetChanged();
        }


    }
}
