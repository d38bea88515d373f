/*
 * Handles the confirm button of the birthday dialog. It sends the picked date to the server as a
 * profile change and gives the same request object to BirthdayUpdateCallback, so the response can
 * be read from it when the call returns.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.request.ProfileChangeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class BirthdayConfirmClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final BirthdayPickedCallback parent;
    final int year;
    final int month;
    final int day;

    BirthdayConfirmClickListener(BirthdayPickedCallback parent, int year, int month, int day) {
        this.parent = parent;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches report the click through trackDialog, so tracking happens whether or not
        // PatchProxy takes over the call.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 6818, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // The date is joined as year-month-day with hyphens, and each part goes through
        // numberToString. The argument after the activity is an empty string.
        final ProfileChangeRequest _request = new ProfileChangeRequest(parent.activity, "",
                parent.activity.numberToString(year) + "-"
                        + parent.activity.numberToString(month) + "-"
                        + parent.activity.numberToString(day));
        _request.asyncRequest(new BirthdayUpdateCallback(this, _request));
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
