/*
 * Single-choice click handler for the chips of LegendTeachAreaVH, recording the tapped option in
 * the bound filter and reporting it to that filter's listener.
 */
package com.dangdang.buy2.legend.filter.vh;

import android.view.View;

import com.dangdang.buy2.legend.filter.FilterOption;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendTeachAreaVH owner;

    TagClickListener(LegendTeachAreaVH owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14004, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        view.requestFocus();
        //这里只能单选
        final FilterOption tag = (FilterOption) view.getTag();
        // Clearing before putting keeps at most one entry, keyed by the option's name;
        // currentFilter is set in onBind before any chip exists.
        owner.currentFilter.selectedOptions.clear();
        owner.currentFilter.selectedOptions.put(LegendTeachAreaVH.getFilterValue(tag), tag);
        // An option with an empty name is handled as an action: the filter is attached to the view
        // under key Integer.MAX_VALUE before onAction fires with the filter's extra.
        if (CommonUtils.isEmptyString(tag.name)) {
            view.setTag(Integer.MAX_VALUE, owner.currentFilter);
            owner.currentFilter.listener.onAction(view, owner.currentFilter.extra);
        } else {
            // indexOf relies on equals and gives -1 if the option is not in options.
            owner.currentFilter.listener.onOptionSelected(owner.currentFilter, owner.currentFilter.options.indexOf(tag));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
