/*
 * Handles the cancel button of the clear-cache dialog by reporting the click to Sensors analytics
 * and doing nothing else.
 */
package com.dangdang.setting.verify;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 取消对话框监听器
 *
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {

    /**
     * Package-private, so only code in this package, such as CacheClearHelper, creates it.
     */
    CancelDialogListener() {
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}
