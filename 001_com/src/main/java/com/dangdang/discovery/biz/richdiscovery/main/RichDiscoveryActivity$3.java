/*
 * Start listener for the up animation set built in startUpAnimation. It makes the back-to-top
 * button VISIBLE as the slide-in and fade-in begin. startUpAnimation only starts the set while the
 * button is GONE, so without this the button would animate while still hidden.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDiscoveryActivity$3 extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDiscoveryActivity activity;

    RichDiscoveryActivity$3(RichDiscoveryActivity richDiscoveryActivity) {
        this.activity = richDiscoveryActivity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 32558,
                new Class[]{Animator.class}, void.class).isSupported) {
            return;
        }
        super.onAnimationStart(animation);
        if (null != this.activity.mToTopImage) {
            this.activity.mToTopImage.setVisibility(View.VISIBLE);
        }
    }
}
