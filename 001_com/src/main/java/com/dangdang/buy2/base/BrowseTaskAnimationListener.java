/*
 * Runs when a browse-task animation on a NormalActivity finishes. It reports the task through
 * onReportTask when both ids are present, then hides flBrowseTaskContainer. Start and repeat
 * events do nothing.
 */
package com.dangdang.buy2.base;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BrowseTaskAnimationListener  implements Animation.AnimationListener {
    public static ChangeQuickRedirect quickRedirect;
    final NormalActivity activity;
    @Override
    public final void onAnimationRepeat( Animation animation) {
    }




    @Override
    public final void onAnimationStart( Animation animation) {

    }

    @Override
    public final void onAnimationEnd( Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 8303, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, so if either id is missing the report is
        // skipped. The container is still hidden below either way.
        if (!TextUtils.isEmpty(this.activity.activityId) && !TextUtils.isEmpty(this.activity.taskId)) {
            this.activity.onReportTask();
        }

        this.activity.flBrowseTaskContainer.setVisibility(View.GONE);
    }


    BrowseTaskAnimationListener(NormalActivity activity) {
        super();
        this.activity = activity;
    }
}
