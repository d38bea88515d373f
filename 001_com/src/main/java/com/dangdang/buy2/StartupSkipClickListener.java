/*
 * Handles a click on the startup view by going to the main activity, but only once and only when
 * the loaded start image carries a usable link. The NBS enter and exit calls wrap the handler on
 * every path.
 */
package com.dangdang.buy2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StartupSkipClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final StartupActivity activity;

    StartupSkipClickListener(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 1702, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Every condition must hold: the view is visible, no earlier click was handled, the
            // request and its image exist, and the link is non-empty; a link of "-1" is treated
            // like an empty one.
            if (view.getVisibility() == View.VISIBLE && !this.activity.hasAdLink && this.activity.startImageRequest != null && this.activity.startImageRequest.loadingImage != null && !TextUtils.isEmpty(this.activity.startImageRequest.loadingImage.linkUrl) && !"-1".equals(this.activity.startImageRequest.loadingImage.linkUrl)) {
                // Setting the flag before navigating makes a second tap fail the check above, so
                // navigation happens at most once.
                this.activity.hasAdLink = true;
                Context context = this.activity.mContext;
                AppLogger.log("");
                this.activity.gotoMainActivity();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
