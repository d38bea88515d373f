/*
 * Shows a NormalActivity's loading view over the whole window. It inflates getCustomLoadingView()
 * into the decor view with MATCH_PARENT on both axes when none exists, or unhides an existing view
 * not marked shown. It then sets isLoadingShow, which HideLoadingRunnable requires before it
 * removes the view.
 */
package com.dangdang.buy2.base;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public  final class ShowLoadingRunnable  implements Runnable {
    public static ChangeQuickRedirect quickRedirect;

    final NormalActivity activity;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8293, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        try {
            // The view is inflated only when none exists and the activity is not finishing. A view
            // already present is reused through the branch below.
            if (this.activity.mLoadingView == null && !this.activity.isFinishing()) {
                this.activity.mLoadingView = View.inflate(this.activity.mContext, this.activity.getCustomLoadingView(), null);
                ((ViewGroup) this.activity.getWindow().getDecorView()).addView(this.activity.mLoadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (!this.activity.isFinishing() && !this.activity.isLoadingShow) {
                this.activity.mLoadingView.setVisibility(View.VISIBLE);
            }
            // Set after either branch, and also when neither ran. Any exception before this line
            // leaves the flag unchanged.
            this.activity.isLoadingShow = true;
        } catch (Exception e) {
            // 加载视图显示失败时忽略
        }

    }

    ShowLoadingRunnable(NormalActivity activity) {
        super();
        this.activity = activity;
    }
}
