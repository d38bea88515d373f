/*
 * Click handler for one horizontal category item, bound to its adapter and to the item's position
 * when it is created. A click passes the category at that position, together with the position, to
 * the adapter's category listener through onCategorySelected2; if no listener is set, nothing
 * happens.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BangCategoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookbangHorizonalCategoryAdapter adapter;
    /**
     * Fixed at construction, so it must still be a valid index into the adapter's categories when
     * the click arrives.
     */
    final int position;

    BangCategoryClickListener(BookbangHorizonalCategoryAdapter bookbangHorizonalCategoryAdapter, int position) {
        this.adapter = bookbangHorizonalCategoryAdapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The selection runs only when PatchProxy does not take over the call. The instrumentation
        // exit and click tracking below run either way, so each enter stays paired with an exit.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 173, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.adapter.categoryListener != null) {
                this.adapter.categoryListener.onCategorySelected2(this.adapter.categories.get(this.position), this.position);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
