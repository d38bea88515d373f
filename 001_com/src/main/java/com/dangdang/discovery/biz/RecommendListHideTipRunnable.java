/*
 * Dismisses the tip text on the recommendation list screen when run.
 */
package com.dangdang.discovery.biz;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendListHideTipRunnable implements Runnable
{
    public static ChangeQuickRedirect changeRedirect;
    final RecommendListActivity activity;

    RecommendListHideTipRunnable(RecommendListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // If a patch handles the call, the tip stays as it is.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 30193, new Class[0], Void.TYPE).isSupported)
            return;
        // The view is hidden at once, and then a 400 ms fade from opaque to
        // transparent plays on it.
        this.activity.tipsText.setVisibility(View.GONE);
        Animation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(400L);
        this.activity.tipsText.startAnimation(animation);
    }
}
