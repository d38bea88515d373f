/*
 * Handles the reply to a card edit request. Unless the activity is already finishing, it shows the
 * server's error message as a toast. It closes the activity only when the response passes its
 * check, so a failed edit leaves the user on the editing screen.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.buy2.agilemydang.floor.CardEditRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityFinishCallback implements ApiRequest2.RequestCallback {
    /** Robust 热修复补丁入口，供 PatchProxy 使用 */
    public static ChangeQuickRedirect patchRedirect;

    final AgileCardEditingActivity activity;
    final CardEditRequest response;

    ActivityFinishCallback(AgileCardEditingActivity activity,
                           CardEditRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // When a Robust patch is installed for this method, the patch handles the call and the
        // original body is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the activity is already finishing, there is nothing to toast over, and finish is not
        // called a second time.
        if (activity.isFinishing()) {
            return;
        }
        ToastManager.getInstance(activity.mContext).show(response.getErrorMsg());
        if (response.checkResponse()) {
            activity.finish();
        }
    }
}
