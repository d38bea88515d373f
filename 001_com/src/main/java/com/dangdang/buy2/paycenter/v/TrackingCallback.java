/*
 * Payment callback that forwards each tracking event from the pay result screen to the activity's
 * presenter, adding the activity's context and page ID.
 */
package com.dangdang.buy2.paycenter.v;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;

import com.dangdang.buy2.paycenter.callback.PayCallback;

/**
 * # 支付结果页面中事件的回馈回调函数
 */
public final class TrackingCallback implements PayCallback {
    public static ChangeQuickRedirect patchRedirect;

    final PayResultActivity activity;

    TrackingCallback(PayResultActivity paramPayResultActivity) {
        this.activity = paramPayResultActivity;
    }

    @Override
    public final void onTrackEvent(int eventId, LinkedHashMap<String, String> eventMap) {
        if (PatchProxy.proxy(new Object[]{eventId, eventMap}, this, patchRedirect, false, 20726, new Class[]{Integer.TYPE, LinkedHashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // presenter, mContext and pageID are read when each event fires, not when the callback was
        // built, so later changes to them are picked up.
        this.activity.presenter.trackEvent(this.activity.mContext, this.activity.pageID, eventId, eventMap);
    }
}
