/*
 * Positive-button handler of the delete confirmation dialog that NewImageViewerActivity.onClick
 * builds. It keeps the activity and the item that was on screen when the dialog opened. On confirm
 * it either refuses with a toast or asks the activity to delete the page at its currentIndex. Each
 * return path reports the dialog click to Sensors Data tracking.
 */
package com.dangdang.business.image.pictureviewer;

import android.content.DialogInterface;

import com.dangdang.business.image.pictureviewer.model.ImageItem2;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect redirect;

    final NewImageViewerActivity activity;
    final ImageItem2 item;

    DeleteConfirmListener(NewImageViewerActivity activity, ImageItem2 item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, redirect, false, 1499,
                new Class[]{DialogInterface.class, int.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // An item flagged both show-original (the viewer's video case) and selectable is not
        // deleted; the toast says the video is still uploading.
        if (item.isShowOriginal() && item.isSelectable()) {
            ToastManager.show("视频正在上传中");
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // The page is chosen by the activity's currentIndex at confirm time; the stored item is
        // used only for the check above.
        activity.deleteImage(activity.currentIndex);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
