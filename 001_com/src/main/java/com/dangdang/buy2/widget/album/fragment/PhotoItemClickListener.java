/*
 * Passes a tap on a folder list row to PhotoPickerFragment.selectFolder with the row position. The
 * APM item-click hooks and the analytics list tracking wrap the call.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoPickerFragment fragment;

    PhotoItemClickListener(PhotoPickerFragment photoPickerFragment) {
        this.fragment = photoPickerFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (!PatchProxy.proxy(new Object[]{adapterView, view, Integer.valueOf(position), new Long(id)}, this, changeQuickRedirect, false, 26315, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            // The AdapterView position is used directly as the folder index and the row id is
            // ignored. For example, tapping the third row selects index 2, so row order must match
            // the order selectFolder indexes by.
            PhotoPickerFragment.selectFolder(this.fragment, position);
        }
        // The exit hook and tracking run whether or not a replacement handled the tap.
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }
}
