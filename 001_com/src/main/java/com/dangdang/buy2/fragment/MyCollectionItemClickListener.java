/*
 * Handles item clicks on the store collection list. Unless the fragment's clickLocked flag is set,
 * it stores the tapped position in selectedPosition and then calls the fragment's access$11200.
 * The NBS enter and exit calls and the SensorsData list tracking bracket both the patched path and
 * the normal path, so each click is reported exactly once.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MyCollectionItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * the fragment
     */
    final MyCollectionStoreFragment fragment;

    /**
     * construtor of MyCollectionItemClickListener
     */
    MyCollectionItemClickListener(MyCollectionStoreFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @SensorsDataInstrumented
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // Primitives are boxed because PatchProxy takes its arguments as an Object array, with
        // their primitive Class types given separately.
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                changeQuickRedirect, false, 13007, new Class[]{AdapterView.class, View.class,
                        int.class, long.class}, void.class).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // While clickLocked is true the click changes nothing, but it is still tracked below.
        if (!fragment.clickLocked) {
            // selectedPosition is written before the fragment call, so the fragment state already
            // holds the tapped row when that call runs; MyCollectionDeleteSuccessRunnable later
            // removes this index.
            fragment.selectedPosition = position;
            MyCollectionStoreFragment.access$11200(fragment);

        }
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
