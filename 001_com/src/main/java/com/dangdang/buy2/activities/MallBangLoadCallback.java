/*
 * Handles the MallBangActivity list load reply. It ends the pull-to-refresh, then either fills the
 * adapter and countdown text or shows the error view.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.MallBangRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MallBangLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallBangActivity activity;
    final MallBangRequest request;

    MallBangLoadCallback(MallBangActivity activity, MallBangRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4842, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This is called before the response check, so the refresh indicator stops on success and
        // failure alike.
        activity.refreshLayout.refreshComplete();
        if (request.checkResponse()) {
            // The remaining seconds are appended to a fixed prefix in the countdown text.
            activity.countdownText.setText("距离下次更新还剩" + request.getRemainingSeconds());
            // The header is added only once. Later reloads find hasHeaderView true and keep a
            // single header.
            if (!activity.adapter.hasHeaderView()) {
                activity.adapter.addHeaderView(activity.headerView);
            }
            // replaceAll swaps the whole list for this reply's items rather than appending a page.
            activity.adapter.replaceAll(request.getItems());
            activity.pageInfo = request.getPageInfo();
            // resultView becomes visible (0 is View.VISIBLE) only when page info came back.
            if (activity.pageInfo != null) {
                activity.resultView.setVisibility(0);
            }
        } else {
            // errorView is shown on failure. This callback never hides it again, nor resultView.
            activity.errorView.setVisibility(0);
        }
    }
}
