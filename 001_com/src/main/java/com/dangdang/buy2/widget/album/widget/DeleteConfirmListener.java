/*
 * Positive-button handler of the delete confirmation dialog: removes the photo at the position
 * captured by its DeletePhotoClickListener, tells the delete and item listeners, and refreshes the
 * grid.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.DialogInterface;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeletePhotoClickListener owner;
    public static ChangeQuickRedirect changeQuickRedirect;

    DeleteConfirmListener(DeletePhotoClickListener owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 26394, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // position is an int, so ArrayList.remove(int) removes by index; a position past the end
        // throws IndexOutOfBoundsException.
        this.owner.adapter.photoPaths.remove(this.owner.position);
        if (this.owner.adapter.deleteListener != null) {
            // Reports the count left after removal, not the removed index: deleting one of four
            // photos passes 3.
            this.owner.adapter.deleteListener.onDelete(this.owner.adapter.photoPaths.size());
        }
        if (this.owner.adapter.itemListener != null) {
            // Upload overlays are hidden before the item listener runs, so it receives the holder
            // without them.
            ViewUtils.hide(this.owner.holder.uploadLayout);
            ViewUtils.hide(this.owner.holder.uploadText);
            ViewUtils.hide(this.owner.holder.reuploadText);
            this.owner.adapter.itemListener.onPhotoDeleteClick(this.owner.url, this.owner.holder);
        }
        // Runs after the removal so the rebinding sees the shortened list.
        this.owner.adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
