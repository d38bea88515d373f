/*
 * Handles the positive button of the photo delete dialog. DeletePhotoClickListener builds it with
 * the pager index read at click time, and it hands that index to PhotoPagerActivity.access$10900
 * when the button is pressed.
 */
package com.dangdang.buy2.widget.album;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DeletePhotoClickListener owner;
    /**
     * Pager index captured when the delete button was clicked; it is not read again when the
     * dialog is confirmed.
     */
    final int position;

    ConfirmDeleteListener(DeletePhotoClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 26217, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // Reaches the activity through owner, whose pagerActivity field holds it.
        PhotoPagerActivity.access$10900(owner.pagerActivity, this.position);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
