/*
 * Click handler that opens the album picker for an adapter, seeded with the adapter's current
 * photo paths and its maximum count, and reports the click to the NBS and Sensors instrumentation.
 */
package com.dangdang.buy2.widget.album.widget;

import android.app.Activity;
import android.view.View;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AddPhotoClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    public static ChangeQuickRedirect changeQuickRedirect;

    AddPhotoClickListener(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Every exit path must close the NBS click event opened here and send the Sensors click
        // track, so the early return below repeats both calls.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26390, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Precondition: the adapter's context must be an Activity, otherwise the cast throws
        // ClassCastException before the picker opens.
        AlbumPicker.open((Activity) this.adapter.context, this.adapter.photoPaths, this.adapter.maxCount);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
