/*
 * Keeps MyZoomGallery in step with its current selection. The selected position goes into the
 * gallery's selectedIndex, reset() is called on every attached child that is a ZoomItemView, and
 * the gallery's reset task is posted. selectedIndex is shared with ZoomImageRunnable, which reads
 * it to tell NewZoomImageActivity which page is showing.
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

/**
 * On a new selection, this stores the index, resets the zoom items and posts the gallery's reset task.
 */
@NBSInstrumented
public final class GallerySelectListener
        implements AdapterView.OnItemSelectedListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyZoomGallery gallery;

    GallerySelectListener(MyZoomGallery paramMyZoomGallery)
    {
        this.gallery = paramMyZoomGallery;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        NBSActionInstrumentation.onItemSelectedEnter(paramView, paramInt, this);
        if (PatchProxy.proxy(new Object[]{paramAdapterView, paramView, paramInt, new Long(paramLong)}, this, changeQuickRedirect, false, 25643, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported)
        {
            NBSActionInstrumentation.onItemSelectedExit();
            SensorsDataAutoTrackHelper.trackListView(paramAdapterView, paramView, paramInt);
            return;
        }
        // Written before postResetTask is called, so anything that task later reads from
        // selectedIndex is already the new position.
        this.gallery.selectedIndex = paramInt;
        int index = 0;
        // getChildCount counts only the child views currently attached, so only those are reset;
        // children that are not ZoomItemView are skipped.
        while (index < this.gallery.getChildCount())
        {
            View child = this.gallery.getChildAt(index);
            if ((child instanceof ZoomItemView)) {
                ((ZoomItemView)child).reset();
            }
            index += 1;
        }
        this.gallery.postResetTask();
        NBSActionInstrumentation.onItemSelectedExit();
        SensorsDataAutoTrackHelper.trackListView(paramAdapterView, paramView, paramInt);
    }
    
    /**
     * Losing the selection leaves selectedIndex and every item's zoom state as they were.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> paramAdapterView) {}
}
