/*
 * Handles the reply to a submitted leave-message request. If the activity's request passes
 * checkResponseAndShowMsg, the submitted text goes back to the caller under the SHIP_MSG extra
 * with RESULT_OK, and the activity finishes. If the check fails, the activity stays open with no
 * result set.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LeaveMessageSubmitCallback implements RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final String shipMsg;

    final ActivityLeaveMessage activity;

    LeaveMessageSubmitCallback(ActivityLeaveMessage activityLeaveMessage, String shipMsg1) {
        activity = activityLeaveMessage;
        shipMsg = shipMsg1;
    }

    @Override
    public void callBack() {
        // A Robust patch, when present, replaces the whole method.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3121,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.request.checkResponseAndShowMsg(activity.context)) {
            Intent intent = new Intent();
            intent.putExtra("SHIP_MSG", shipMsg);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
