/*
 * Shows a NormalActivity's loading view as a square overlay centred on the window's decor view. On
 * first use it inflates getCustomLoadingView() and adds it. If a view already exists but is not
 * marked shown, it makes it visible again. It then sets isLoadingShow, the flag
 * HideLoadingRunnable checks before removing the view.
 */
package com.dangdang.buy2.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public  final class ShowCenteredLoadingRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;

    final NormalActivity activity;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8294, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        try {
            // The case is chosen as follows. If mLoadingView is null and the activity is not
            // finishing, the view is inflated and added. If mLoadingView exists, the activity is
            // not finishing and isLoadingShow is false, the view is unhidden. Otherwise nothing
            // changes in the view.
            if (this.activity.mLoadingView == null && !this.activity.isFinishing()) {
                this.activity.mLoadingView = View.inflate(this.activity.mContext, this.activity.getCustomLoadingView(), null);
                // Both sides use the same 50 dip converted to pixels, so the overlay is square.
                // Gravity.CENTER places it in the middle of the decor view.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(StringUtils.dipToPx(this.activity.mContext, 50), StringUtils.dipToPx(this.activity.mContext, 50));
                params.gravity = Gravity.CENTER;
                ((ViewGroup) this.activity.getWindow().getDecorView()).addView(this.activity.mLoadingView, params);
            } else if (!this.activity.isFinishing() && !this.activity.isLoadingShow) {
                this.activity.mLoadingView.setVisibility(View.VISIBLE);
            }
            // The flag is set after whichever branch ran, including when neither did because the
            // activity is finishing.
            this.activity.isLoadingShow = true;
        } catch (Exception e) {
            // 加载视图显示失败时忽略
        }

    }

    ShowCenteredLoadingRunnable(NormalActivity activity) {
        super();
        this.activity = activity;
    }
}
