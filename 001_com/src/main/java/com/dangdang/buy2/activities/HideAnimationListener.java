/*
 * Hides CollectionActivity's topImgBtn once its hide animation has ended; the start and repeat
 * callbacks do nothing.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 隐藏动画监听.
 */
public final class HideAnimationListener implements Animation.AnimationListener {
public static ChangeQuickRedirect patchRedirect;
final CollectionActivity activity;

HideAnimationListener(CollectionActivity activity) {
    this.activity = activity;
}

@Override
public final void onAnimationStart(Animation animation) {

}

@Override
public final void onAnimationRepeat(Animation animation) {

}

@Override
public final void onAnimationEnd(Animation animation) {
    if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 3843, new Class[]{Animation.class}, Void.TYPE).isSupported) {
        return;
    }
    // Hiding the button at the end rather than the start keeps it visible while it animates out;
    // GONE also frees its layout space.
    activity.topImgBtn.setVisibility(View.GONE);
}
}
