/*
 * Completes the countdown mission once the rotation started by CMSTopicRotateCallback ends. It
 * requests task completion from the topic and then hides the mission container. The start and
 * repeat hooks are left empty.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CMSTopicRotateAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final CMSTopicRotateCallback callback;

    CMSTopicRotateAnimationListener(CMSTopicRotateCallback cMSTopicRotateCallback) {
        this.callback = cMSTopicRotateCallback;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 1934, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Called once when the animation finishes, after countdown seconds. The true flag makes
        // the resulting completion message appear as a toast when the request is built with
        // CMSTopicResponseCallback.
        this.callback.topic.requestTaskComplete(true, "1");
        // The container is hidden only after the completion request has been issued.
        this.callback.topic.missionContainer.setVisibility(View.GONE);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
