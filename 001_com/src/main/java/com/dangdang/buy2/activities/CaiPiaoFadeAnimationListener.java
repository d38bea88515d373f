/*
 * Animation listener that sets a white background on the target view when an animation ends, with
 * one of two alpha levels chosen by the translucent flag. Start and repeat events are ignored.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaiPiaoFadeAnimationListener implements Animation.AnimationListener {
  public static ChangeQuickRedirect patchRedirect;
  final CaiPiaoActivity activity;
  final View targetView;
  final boolean translucent;

  CaiPiaoFadeAnimationListener(CaiPiaoActivity paramCaiPiaoActivity, View paramView, boolean paramBoolean) {
    this.activity = paramCaiPiaoActivity;
    this.targetView = paramView;
    this.translucent = paramBoolean;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation) {
    if (PatchProxy.proxy(new Object[]{paramAnimation}, this, patchRedirect, false, 2519, new Class[]{Animation.class}, Void.TYPE).isSupported)
      return;
    // In the #AARRGGBB format, translucent=true gives alpha B3 (179/255). That white is more
    // see-through than the one with alpha CC (204/255) used otherwise.
    this.targetView.setBackgroundColor(Color.parseColor(this.translucent ? "#B3FFFFFF" : "#CCFFFFFF"));
  }

  @Override
  public final void onAnimationRepeat(Animation paramAnimation) {
  }

  @Override
  public final void onAnimationStart(Animation paramAnimation) {
  }
}
