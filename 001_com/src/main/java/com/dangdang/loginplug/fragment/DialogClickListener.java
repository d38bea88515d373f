/*
 * Dialog button listener created for a RePasswordPwdFragment. Its click handler only passes the
 * dialog and the index of the pressed button to Sensors Data auto-tracking.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    final RePasswordPwdFragment fragment;

    DialogClickListener(RePasswordPwdFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which)
    {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}
