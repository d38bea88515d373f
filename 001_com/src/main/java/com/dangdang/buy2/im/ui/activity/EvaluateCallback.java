/*
 * Request callback that opens the evaluation screen. It stores the request's point as the
 * activity's last hint, builds the evaluation fragment on the first call only, and shows it if it
 * is not yet attached.
 */
package com.dangdang.buy2.im.ui.activity;

import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.im.ui.evaluate.IMEvaluateFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EvaluateCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final CustomerServiceActivity activity;

    final String sessionId;

    final String extraId;

    EvaluateCallback(CustomerServiceActivity activity, String sessionId, String extraId) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.extraId = extraId;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The hint is refreshed on every callback, but only a fragment built on this call receives
        // it; an existing fragment keeps the hint it was created with.
        activity.lastHint = activity.evaluateRequest.getPoint();
        if (activity.evaluateFragment == null) {
            String roomId = String.valueOf(activity.imConnector.getRoomId());
            String user = String.valueOf(activity.sessionState.user.getUserId());
            activity.evaluateFragment = IMEvaluateFragment.newInstance(
                    roomId,
                    String.valueOf(activity.chatId),
                    sessionId,
                    user,
                    extraId,
                    activity.lastHint);

        }
        // Both checks must hold, so a fragment that is already added, or already held by a
        // fragment manager, is not shown a second time.
        if (!activity.evaluateFragment.isAdded()
                && activity.evaluateFragment.getFragmentManager() == null) {
            activity.showFragment(activity.evaluateFragment);
        }
    }
}
