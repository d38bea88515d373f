/*
 * When an animation ends, sets a semi-transparent white background on the given view, picking the
 * tint by the highlight flag; start and repeat events are ignored.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaiPiaoAnimationListener implements Animation.AnimationListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  final CaiPiaoActivity activity;
  final boolean highlight;
  final View view;

  CaiPiaoAnimationListener(CaiPiaoActivity paramCaiPiaoActivity, View paramView,
      boolean paramBoolean) {
    activity = paramCaiPiaoActivity;
    view = paramView;
    highlight = paramBoolean;
  }

  public final void onAnimationEnd(Animation paramAnimation) {
    if (PatchProxy.proxy(new Object[] { paramAnimation }, this, changeQuickRedirect, false, 3643,
            new Class[] { Animation.class }, Void.TYPE).isSupported)
      return;
    // Builds an #AARRGGBB string for Color.parseColor: highlight true gives "#B3FFFFFF" and false
    // gives "#CCFFFFFF", so the highlighted state has the lower alpha and shows more of what lies
    // behind it.
    this.view.setBackgroundColor(
        Color.parseColor(new StringBuilder().append("#").append(this.highlight ? "B3" : "CC").append(
            "FFFFFF").toString()));
  }

  public final void onAnimationRepeat(Animation paramAnimation) {
  }

  public final void onAnimationStart(Animation paramAnimation) {
  }
}
