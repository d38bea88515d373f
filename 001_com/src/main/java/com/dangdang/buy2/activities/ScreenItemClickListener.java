/*
 * Toggles one option in the product list's filter panel and reloads the list with the new
 * selection. The tapped view carries its ScreenObject as its tag. Its selected state is flipped,
 * restyled through FilterItemStyler and written into selectFilter by id through FilterUtils. Then
 * the filter state is reset and products are reloaded by categoryId.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.productlist.filter.FilterItemStyler;
import com.dangdang.buy2.productlist.filter.FilterUtils;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.ScreenObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 筛选项点击监听：处理筛选选择变更
 */
@NBSInstrumented
public final class ScreenItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewProductListActivity activity;

    ScreenItemClickListener(NewProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4260, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A view with no tag is ignored; only the instrumentation call is closed.
        if (view.getTag() != null) {
            ScreenObject tag = (ScreenObject) view.getTag();
            if (tag == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Selection is flipped first, so every step below reads the new state.
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                // Only selecting an option logs an event, with the option's name as tab;
                // deselecting it logs nothing.
                DebugLog.logEventDetailed(activity.context, activity.getPageID(), 6426, "", "", 0, "tab=" + tag.name);
            }
            // The view is cast to TextView, so filter items must be TextViews.
            FilterItemStyler.applyItemStyle((TextView) view, view.isSelected());
            FilterUtils.setFilterSelected(activity.selectFilter, tag.id, view.isSelected());
            activity.resetFilterState();
            // Unlike PromotionToggleListener, this always reloads through loadByCid, whatever the
            // list mode.
            activity.loadByCid(activity.categoryId);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
