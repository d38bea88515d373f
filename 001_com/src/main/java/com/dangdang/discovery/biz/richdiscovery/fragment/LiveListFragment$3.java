/*
 * Response callback for a live-list request. It clears the in-flight flag, ends any refresh
 * animation and hides both status views. Then, only while the activity is alive, it sends a
 * non-null response to handleLiveList and anything else to showErrorView.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.app.Activity;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LiveListFragment$3 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LiveListFragment fragment;

    LiveListFragment$3(LiveListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared first, whatever the outcome below, so loadMore may start another request.
        this.fragment.isGet = false;
        if (this.fragment.mPtrFrameLayout != null) {
            this.fragment.mPtrFrameLayout.refreshComplete();
        }
        ViewUtils.hide(this.fragment.errorView);
        ViewUtils.hide(this.fragment.emptyView);
        Activity activity = this.fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            // Reads the fragment's current request field, which getData replaces on every call.
            if (this.fragment.richGetLiveListOperate.checkoutResponseNoNull()) {
                this.fragment.handleLiveList();
            } else {
                this.fragment.showErrorView();
            }
        }
    }
}
