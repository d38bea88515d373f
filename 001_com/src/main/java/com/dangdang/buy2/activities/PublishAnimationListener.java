/*
 * Ends a show or hide animation on the publish screen. The visible flag given at construction
 * decides the result: the chooser is marked showing, or it is marked hidden and its camera and
 * gallery layout is set to GONE.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final PublishActivity activity;
    final boolean visible;
    final View view;

    PublishAnimationListener(PublishActivity activity, boolean visible, View view) {
        this.activity = activity;
        this.visible = visible;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
        if (PatchProxy.proxy(new Object[]{paramAnimation}, this, patchRedirect, false, 6052, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // The layout is hidden only when a hide animation ends, so it stays on screen while it
        // animates out.
        if (!this.visible) {
            activity.chooserShowing = false;
            activity.cameraGalleryLayout.setVisibility(View.GONE);
        } else {
            activity.chooserShowing = true;
        }
        this.view.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationStart(Animation paramAnimation) {
    }
}
