/*
 * Hides a given view once an animation ends, using ViewUtils.hide, and does nothing when the
 * animation starts or repeats. It keeps the owning DiscoveryInteractiveView alongside the target
 * view.
 */
package com.dangdang.business.videoview;

import android.view.View;
import android.view.animation.Animation;

import com.dangdang.buy2.widget.animation.AnimationListenerAdapter;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *
 * 动画结束后隐藏控件
 * 
 */
public final class ViewHideAnimationListener extends AnimationListenerAdapter {
  public static ChangeQuickRedirect patchRedirect;
  final DiscoveryInteractiveView owner;
  final View view;

  ViewHideAnimationListener(DiscoveryInteractiveView discoveryInteractiveView, View view) {
    this.owner = discoveryInteractiveView;
    this.view = view;
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 2621, new Class[]{Animation.class}, Void.TYPE).isSupported) {
      return;
    }
    // Hiding waits for the end callback, so the view stays visible while the animation plays.
    ViewUtils.hide(this.view);
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }
}
