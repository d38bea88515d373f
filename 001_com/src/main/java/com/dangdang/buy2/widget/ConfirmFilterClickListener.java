/*
 * Turns the popup's current selection into filter entries on its selectFilter and then closes the
 * popup with animation. Selected items are collected by walking screenObject.value, so the stored
 * strings follow list order, not the order items were clicked. When screenObject.id is non-empty
 * the entries go under the key "att[]_" plus that id; otherwise they go under "brandid". Each key
 * is written to two maps, one holding ids and one holding display names.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.model.ScreenItemObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Handles clicks on the 'confirm filter' button
 */
@NBSInstrumented
public final class ConfirmFilterClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final QuickSortPopupWindow window;

    ConfirmFilterClickListener(QuickSortPopupWindow qspw) {
        window = qspw;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 21819, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // filter collects ids and filterText collects names, and each piece is followed by its
        // separator, so the last character is cut off before the string is stored.
        StringBuilder filter = new StringBuilder();
        StringBuilder filterText = new StringBuilder();

        if (!TextUtils.isEmpty(window.screenObject.id)) {
            for (ScreenItemObject value : window.screenObject.value) {
                if (window.selectedIds.contains(value.id)) {
                    // Example: with screenObject.id "7" and selected ids "1" and "3", filter ends
                    // as "7:1,7:3," and is stored as "7:1,7:3"; names A and B are stored as "A/B".
                    filter.append(window.screenObject.id).append(":").append(value.id).append(",");
                    filterText.append(value.name).append("/");
                }
            }
            // An empty selection removes the key instead of storing an empty string, so clearing
            // every item and confirming drops this filter from the map.
            if (filter.length() == 0) {
                window.selectFilter.getFilter().remove("att[]_" + window.screenObject.id);
            } else {
                window.selectFilter.getFilter().put("att[]_" + window.screenObject.id,
                        filter.substring(0, filter.length() - 1));
            }
            if (filterText.length() == 0) {
                window.selectFilter.getFilter_text().remove("att[]_" + window.screenObject.id);
            } else {
                window.selectFilter.getFilter_text().put("att[]_" + window.screenObject.id,
                        filterText.substring(0, filterText.length() - 1));
            }
        } else {
            for (ScreenItemObject value : window.screenObject.value) {
                if (window.selectedIds.contains(value.id)) {
                    filter.append(value.id)
                            .append(",");
                    filterText.append(value.name).append("/");
                }
            }
            if (filter.length() == 0) {
                window.selectFilter.getFilter().remove("brandid");
            } else {
                window.selectFilter.getFilter().put("brandid", filter.substring(0, filter.length() - 1));
            }
            if (filterText.length() == 0) {
                window.selectFilter.getFilter_text().remove("brandid");
            } else {
                window.selectFilter.getFilter_text().put("brandid", filterText.substring(0, filterText.length() - 1));
            }
        }

        window.dismissAnimated(true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
