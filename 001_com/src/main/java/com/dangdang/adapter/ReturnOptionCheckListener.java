/*
 * Reacts to a check box in an AlbumGridAdapter row changing state. When the box becomes checked,
 * it asks AlbumGridAdapter to run the check animation on that row's check box. Unchecking plays
 * nothing. Click tracking is reported on both the patched path and the normal path.
 */
package com.dangdang.adapter;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ReturnOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect redirectPatch;
    final AlbumGridAdapter page;
    final AlbumGridAdapter.ViewHolder option;

    ReturnOptionCheckListener(AlbumGridAdapter page, AlbumGridAdapter.ViewHolder option) {
        this.page = page;
        this.option = option;
    }

    @Override
    @SensorsDataInstrumented
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The boolean is passed to the patch call boxed as a Byte, 1 for true and 0 for false,
        // alongside the Boolean.TYPE parameter descriptor.
        if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, redirectPatch, false, 40, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            return;
        }
        if (z) {
            // The animation targets the check box held in the row holder given at construction.
            AlbumGridAdapter.startCheckAnimation(this.page, this.option.checkBox);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
