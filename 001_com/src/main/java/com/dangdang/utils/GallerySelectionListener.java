/*
 * Keeps a row of indicator views in step with a FashionGallery's selection. The selected item's
 * indicator is set to the dd_dimen_8px height and the previously selected one goes back to
 * dd_dimen_2px. Gallery positions are mapped onto items modulo the item count, and the result is
 * stored in the owning adapter through selectPosition, whose selectedIndex the next call reads as
 * the previous indicator. Each selection is bracketed by NBSActionInstrumentation enter and exit
 * calls and reported to SensorsDataAutoTrackHelper.
 */
package com.dangdang.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.widget.FashionGallery;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionFloorAdapter owner;
    final FashionGallery gallery;
    final LinearLayout layout;
    final EntryView.FashionFloorView floorView;
    final Context context;

    GallerySelectionListener(FashionFloorAdapter owner, FashionGallery gallery, LinearLayout layout, EntryView.FashionFloorView floorView, Context context) {
        this.owner = owner;
        this.gallery = gallery;
        this.layout = layout;
        this.floorView = floorView;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemSelectedEnter(view, position, this);
        // When PatchProxy reports the call as supported, indicators and the stored index are left
        // unchanged, but exit and tracking still run.
        if (PatchProxy.proxy(new Object[]{parent, view, position, new Long(id)}, this, changeQuickRedirect, false, 38831, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemSelectedExit();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // Position 0 moves the gallery to position 10000; the rest of this call still updates the
        // indicators for position 0.
        if (position == 0)
            this.gallery.setSelection(10000);
        // enlarge the indicator of the newly selected item and shrink the previously selected one
        View selectedIndicator = this.layout.getChildAt(position % this.floorView.items.size());
        ViewGroup.LayoutParams selectedParams = selectedIndicator.getLayoutParams();
        selectedParams.height = (int)this.context.getResources().getDimension(R.dimen.dd_dimen_8px);
        selectedIndicator.setLayoutParams(selectedParams);
        // selectedIndex still holds the item index saved by the previous selectPosition call, so
        // the previous indicator must be looked up before the new index is stored below.
        View previousIndicator = this.layout.getChildAt(this.owner.selectedIndex);
        ViewGroup.LayoutParams previousParams = previousIndicator.getLayoutParams();
        // When the same item is selected again, for example position 7 after position 2 with 5
        // items, both lookups return the same view, and it keeps the 8px height instead of
        // shrinking.
        previousParams.height = previousIndicator == selectedIndicator ? selectedParams.height : (int)this.context.getResources().getDimension(R.dimen.dd_dimen_2px);
        previousIndicator.setLayoutParams(previousParams);
        // This must run after the indicator update, because it overwrites the index used above to
        // find the previous indicator.
        this.owner.selectPosition(position % this.floorView.items.size());
        NBSActionInstrumentation.onItemSelectedExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Losing the selection changes neither the indicators nor the stored index.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
