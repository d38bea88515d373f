/*
 * Handles a tap on a brand row. It reads the brand id from the row's brand_id TextView and stores
 * it in the activity's selected filter under "brandid", then resets the filter state and reloads
 * the current category. Instrumentation enter and exit calls bracket the handler.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Applies the clicked brand as filter and reloads the list.
 */
@NBSInstrumented
public final class BrandItemClickListener implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final NewProductListActivity activity;

    BrandItemClickListener(NewProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // The exit call also runs on the patched early return, so every enter is matched by an
        // exit.
        if (PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(position), new Long(id)}, this, patchRedirect, false, 4203, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // The id comes from the tapped row view rather than from position, so every row layout
        // must contain a brand_id TextView.
        activity.selectFilter.getFilter().put("brandid", ((TextView) view.findViewById(R.id.brand_id)).getText().toString());
        activity.resetFilterState();
        activity.loadByCid(activity.categoryId);
        NBSActionInstrumentation.onItemClickExit();
    }
}
