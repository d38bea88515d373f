/*
 * Runnable that inspects the finished list request on the fragment's handler and updates the
 * flow-limit view and the load listener. It first hides the limit view and its parent. A
 * successful response then triggers onAction, resets the limit view and sends message 100 so the
 * handler applies the data. A failed first-page load either starts the rate-limit countdown or
 * resets the view and cancels.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionResultRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final MyCollectionRefreshCallback parent;

    MyCollectionResultRunnable(MyCollectionRefreshCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11033, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (parent.fragment.getActivity() == null || parent.fragment.getActivity().isFinishing()) {
            return;
        }
        parent.fragment.limitFlowView.setVisibility(View.GONE);
        ((View) parent.fragment.limitFlowView.getParent()).setVisibility(View.GONE);

        if (parent.fragment.wishRequest.checkResponseAndShowMsg(parent.fragment.mContext)) {
            if (parent.fragment.loadListener != null) {
                parent.fragment.loadListener.onAction();
            }
            parent.fragment.limitFlowView.resetState();
            parent.fragment.handler.sendEmptyMessage(100);
            return;
        }
        int errorCode = parent.fragment.wishRequest.getErrorCode();
        // 480：请求被限流
        if (parent.fragment.page == 1 && errorCode == 480) {
            parent.fragment.limitFlowView.setVisibility(View.VISIBLE);
            ((View) parent.fragment.limitFlowView.getParent()).setVisibility(View.VISIBLE);
            parent.fragment.limitFlowView.startCountdown();
            // A new refresh callback is set each time the countdown starts, and its onRefresh
            // reloads page 1.
            parent.fragment.limitFlowView.setCallback(new MyCollectionFlowLimitCallback(this));
        } else if (parent.fragment.page == 1) {
            parent.fragment.limitFlowView.resetState();
            if (parent.fragment.loadListener != null) {
                parent.fragment.loadListener.onCancel();
            }
        }
    }
}
