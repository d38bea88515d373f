/*
 * Click handler for the quarter-change dialog raised by a CheckAddressCallback. It logs an event
 * for the page, closes the dialog and copies the quarter id and name from that callback's response
 * into the activity's address. It then refreshes the address.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 设置修改小区确认的点击事件
 */
public final class ConfirmQuarterChangeListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckAddressCallback callback;

    ConfirmQuarterChangeListener(CheckAddressCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy
                .proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                        3132, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        DebugLog.logEvent(callback.activity.mContext, callback.activity.getPageID(), 7224);
        dialog.dismiss();
        // Both modify fields are set before refreshAddress runs, so the refresh sees the new
        // quarter.
        callback.activity.address.modifyQuarterId = callback.response.quarterId;
        callback.activity.address.modifyQuarterName = callback.response.quarterName;
        DeliveryAddActivity.refreshAddress(callback.activity, true);
    }
}
