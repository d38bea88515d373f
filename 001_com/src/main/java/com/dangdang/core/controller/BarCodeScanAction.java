/*
 * Barcode-scan route step that logs event 4006 only on devices reporting an autofocus camera, and
 * returns no bundle either way.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;

final class BarCodeScanAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    BarCodeScanAction(PagerTransferAction transfer, Context reference, String schema) {
        super(reference, schema);
        this.transfer = transfer;
    }

    @Override
    public final Bundle buildBundle(String action, int pageId, String subjectId) {
        // Devices without FEATURE_CAMERA_AUTOFOCUS get no log entry but still reach the null
        // return.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            AppLogger.logEventFull(context, pageId, 4006, "barcodescan://", "0", 0, action);
        }

        return null;
    }
}
