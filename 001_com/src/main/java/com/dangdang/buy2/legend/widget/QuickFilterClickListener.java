/*
 * Toggles one filter value in a quick-filter popup on click: the value's id is added to the
 * popup's selectedLabels if absent and removed if present, then the quick filter redraws. Each
 * instance holds the QuickFilter and FilterValue it was built with, so every row needs its own
 * listener.
 */
package com.dangdang.buy2.legend.widget;

import android.view.View;

import com.dangdang.buy2.legend.data.FilterModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class QuickFilterClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final QuickFilterPopup.QuickFilter quickFilter;
	final FilterModule.FilterValue filterItem;

	QuickFilterClickListener(QuickFilterPopup.QuickFilter quickFilter, FilterModule.FilterValue filterItem) {
		this.quickFilter = quickFilter;
		this.filterItem = filterItem;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When PatchProxy reports the call as supported the body is skipped, but onClickEventExit
		// still runs so the instrumentation enter and exit stay paired.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14388, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The contains check makes a click a toggle: a second click on the same value removes it,
		// so the id is never added twice.
		if (quickFilter.popup.selectedLabels.contains(filterItem.getId())) {
			quickFilter.popup.selectedLabels.remove(filterItem.getId());
		} else {
			quickFilter.popup.selectedLabels.add(filterItem.getId());
		}
		// Redraws the rows so the changed selection shows.
		quickFilter.notifyDataSetChanged();
		NBSActionInstrumentation.onClickEventExit();
	}
}
