/*
 * Handles the reply to a no-share apply request on the main fragment. It acts only if the reply is
 * valid, carries data and the activity is still alive. In that case it shows a red order view in
 * the fragment's container, but only when the reply's time falls on a different day from the time
 * stored under the dang_red_order_time key. The view is created on first use, and the close toast
 * text is kept for later.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.buy2.redorder.fission.NoShareApplyRequest;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RedOrderLoadCallback implements ApiRequest2.RequestCallback {
    /** Robust 热修复补丁入口，供 PatchProxy 使用 */
    public static ChangeQuickRedirect patchRedirect;

    final AgileMYDDFragment fragment;
    final NoShareApplyRequest response;

    RedOrderLoadCallback(AgileMYDDFragment fragment,
                         NoShareApplyRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7509, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Every condition must hold. A detached fragment or a finishing activity drops the reply,
        // because there is no screen to attach the view to.
        if (response.checkResponse() && response.noShareApply != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            long lastTime = KvStore.getCommonLong("dang_red_order_time");
            // 与上次记录的时间比较，决定是否展示
            boolean condition = !TimeUtils.isSameDay(response.noShareApply.time, lastTime);
            // For example, a stored time from yesterday and a reply time from today fall on
            // different days, so the view is shown. Two times on the same day skip it.
            if (condition) {
                // The view is created once and reused for later replies.
                if (fragment.dataManager == null) {
                    fragment.dataManager = RedOrderView.create(fragment.mContext);
                }

                ViewUtils.setVisible(fragment.containerLayout);
                fragment.dataManager.bindTo(fragment.containerLayout)
                        .bindData(response.noShareApply);
                // The fragment becomes the view's listener, and closeToast is kept in
                // pendingToastMessage for the fragment to use later.
                fragment.dataManager.setListener(fragment);
                fragment.pendingToastMessage = response.noShareApply.closeToast;
            }
        }
    }
}
