/*
 * Handles the reply to the virtual coupon request for the copy-password step. On a valid response
 * it puts the returned password into the activity's copy view, logs a click event and moves the
 * activity to step 2. Otherwise it passes the activity to ActivationCouponActivity's shared
 * failure handling. It reaches the activity through the CopyPasswordHandler that created it.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.VirtualCouponRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CopyPassword回调：处理复制密码请求结果
 */
public final class CopyPasswordCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CopyPasswordHandler owner;
    final VirtualCouponRequest response;

    CopyPasswordCallback(CopyPasswordHandler owner, VirtualCouponRequest response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1807, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            owner.activity.copyPwdView.setText(this.response.data);
            DebugLog.logEventDetailed(owner.activity.mContext, owner.activity.getPageID(), 6403, "", "", 0, "floor=复制密码");
            owner.activity.showStep(2);
        } else {
            ActivationCouponActivity.handleCouponFailure(owner.activity);
        }
    }
}
