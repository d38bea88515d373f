/*
 * Shows CollectionActivity's topImgBtn as soon as its show animation starts; the repeat and end
 * callbacks do nothing.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 显示动画监听.
 */
public final class ShowAnimationListener implements Animation.AnimationListener {
public static ChangeQuickRedirect patchRedirect;
final CollectionActivity activity;

ShowAnimationListener(CollectionActivity activity) {
    this.activity = activity;
}

@Override
public final void onAnimationStart(Animation animation) {
    if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 3842, new Class[]{Animation.class}, Void.TYPE).isSupported) {
        return;
    }
    // Making the button visible at the start rather than the end lets the animation itself be
    // seen; HideAnimationListener does the reverse when its animation ends.
    activity.topImgBtn.setVisibility(View.VISIBLE);
}

@Override
public final void onAnimationRepeat(Animation animation) {

}

@Override
public final void onAnimationEnd(Animation animation) {

}
}
