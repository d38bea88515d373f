/*
 * Handles a tap in a list dialog by passing the tapped entry of the choices array, together with
 * the stored Context, to the owning adapter's handleChoice. The dialog's index selects from
 * choices, so the array must list the same entries in the same order as the dialog.
 */
package com.dangdang.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionFloorAdapter owner;
    final Context context;
    final String[] choices;

    DialogChoiceListener(FashionFloorAdapter owner, Context context, String[] choices) {
        this.owner = owner;
        this.context = context;
        this.choices = choices;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // When PatchProxy reports the call as supported, handleChoice is not called, but the
        // dialog tap is still reported to SensorsDataAutoTrackHelper.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 38837, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // which is used directly as an array index; a value outside choices throws
        // ArrayIndexOutOfBoundsException.
        this.owner.handleChoice(this.context, this.choices[which]);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
