/*
 * Opens the product behind a tapped grid cell. The item at the clicked position is read from the
 * grid's adapter, cast to a name-on-list product and handed to NameOnListActivity.openProduct.
 * Monitoring and analytics hooks wrap the handler.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class NameOnListItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NameOnListActivity activity;

    NameOnListItemClickListener(NameOnListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if(!PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(position), new Long(id)}, this, patchRedirect, false, 5102, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            // The position indexes the adapter's current contents, including pages prepended or
            // appended by the load callback. The adapter must hold NameOnListProduct items, or the
            // cast throws.
            BaseProductInfo.NameOnListProduct product = (BaseProductInfo.NameOnListProduct)this.activity.gridView.getAdapter().getItem(position);
            NameOnListActivity.openProduct(this.activity, product);
        }
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
