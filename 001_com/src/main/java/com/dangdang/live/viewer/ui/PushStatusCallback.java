/*
 * Receives the push-status reply for the viewer activity. Status "1" starts playback. Any other
 * status posts a PushStatusRetryTask on the activity's handler to run after 5000 ms. A request
 * failure shows the disconnect panel. Both outcomes do nothing once the activity is finishing.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.live.R;
import com.dangdang.live.model.PushStatusEntity;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PushStatusCallback implements BasicOperate.Callback2 {

    public static ChangeQuickRedirect patchRedirect;
    final ViewerDetailsActivity activity;

    PushStatusCallback(ViewerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object datal) {
        PushStatusEntity data = (PushStatusEntity) datal;
        if(PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 35830, new Class[]{PushStatusEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if(activity.isFinishing()) {
            return;
        }
        if("1".equals(data.status)) {
            // retryCount rises on every reply that gets this far, whichever branch is taken.
            activity.retryCount++;
            activity.startPlay();
        } else {
            activity.retryCount++;
            // The task holds this callback and reaches the activity through its activity field.
            activity.handler.postDelayed(new PushStatusRetryTask(this), 5000l);
        }
    }

    @Override
    public final void onFailure() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35831, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(activity.isFinishing()) {
            return;
        }
        activity.showPanel(R.id.rl_live_disconnect);
    }
}
