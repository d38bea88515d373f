/*
 * Reports selection changes of an auto-playing SlowSpeedGallery to its scrollController as a page
 * index from 0 to itemCount - 1. Nothing is reported when autoPlay is off, and onNothingSelected
 * does nothing.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SlowSpeedGalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public static ChangeQuickRedirect patchRedirect;

    final SlowSpeedGallery gallery;

    // item 数量
    final int itemCount;

    /**
     * itemCount is fixed when the listener is built and must be above zero for the modulo below.
     * Because the field is final, it does not follow later changes to the gallery's entries.
     */
    SlowSpeedGalleryItemSelectedListener(SlowSpeedGallery gallery, int itemCount) {
        this.gallery = gallery;
        this.itemCount = itemCount;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemSelectedEnter(view, position, this);

        if (PatchProxy.proxy(new Object[]{parent, view, position, new Long(id)}, this, patchRedirect, false, 25956, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemSelectedExit();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }

        if (gallery.autoPlay) {
            // Wraps the adapter position to a real page; for example, position 7 with itemCount 3
            // reports page 1.
            gallery.scrollController.onPageSelected(position % itemCount);
        }
        NBSActionInstrumentation.onItemSelectedExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

}
