/*
 * Click handler for option views whose tag is a FilterOption: it flips the option's disabled flag
 * and hands the option to the owner's onItemSelected.
 */
package com.dangdang.buy2.legend.filter.vh;

import android.view.View;

import com.dangdang.buy2.legend.filter.FilterOption;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Activates/deactivates an option.
 */
@NBSInstrumented
public final class FilterTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendFilterNormalVH owner;

    FilterTagClickListener(LegendFilterNormalVH owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13983, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Focus is requested first, so where the view is focusable, whichever field held focus
        // gets its focus-loss handling before the option changes.
        view.requestFocus();
        // The view's tag must be a FilterOption; a null tag fails on the next line.
        final FilterOption tag = (FilterOption) view.getTag();
        tag.disabled = !tag.disabled;
        owner.onItemSelected(tag);
        NBSActionInstrumentation.onClickEventExit();
    }
}
