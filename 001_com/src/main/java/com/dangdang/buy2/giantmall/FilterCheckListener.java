/*
 * Handles taps on a filter checkbox. It reads the NewFilterInfo stored as the view's tag and
 * records it on the activity with value "1" when checked or "0" when unchecked, then refreshes the
 * header adapter so the selected-filter display updates.
 */
package com.dangdang.buy2.giantmall;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.dangdang.model.NewFilterInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FilterCheckListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallSelectorActivity activity;

    FilterCheckListener(GiantMallSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a runtime patch handles this click, the patched code has already run, so the
        // instrumentation exit is still recorded before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11437, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The view's tag must be a NewFilterInfo and the view itself a CheckBox, or these casts
        // throw.
        NewFilterInfo info = (NewFilterInfo) v.getTag();
        boolean isChecked = ((CheckBox) v).isChecked();
        String value = isChecked ? "1" : "0";
        // A filter with an empty or null id is not stored, but the header adapter below is still
        // refreshed.
        if (!TextUtils.isEmpty(info.id)) activity.putFilter(info.id, value, info.name);
        if (activity.filterHeadAdapter != null) activity.filterHeadAdapter.notifyDataSetChanged();
        NBSActionInstrumentation.onClickEventExit();
    }
}
