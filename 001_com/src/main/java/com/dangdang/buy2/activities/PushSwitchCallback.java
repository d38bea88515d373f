/*
 * Completion callback for one push switch request. It holds the switch, the state asked for and
 * the request, then posts a PushSwitchRunnable to the activity's handler, so the switch is set
 * there from the response.
 */
package com.dangdang.buy2.activities;

import android.widget.CompoundButton;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.PushSwitchRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PushSwitchCallback implements RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The state the user switched to, kept so the switch can be confirmed or reverted.
     */
    final boolean checked;
    final PushSwitchRequest response;
    final CompoundButton button;
    final ActivityPushMsgSetting activity;

    PushSwitchCallback(ActivityPushMsgSetting activity, CompoundButton button1, PushSwitchRequest response1,
                       boolean checked1) {
        this.activity = activity;
        button = button1;
        response = response1;
        checked = checked1;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3150, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.handler.post(new PushSwitchRunnable(this));
    }
}
