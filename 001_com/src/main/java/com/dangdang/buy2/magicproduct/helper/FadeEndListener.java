/*
 * Runs when the scale-and-rise animation from FlyCartAnimator.startScaleFade finishes. It then
 * fades the same view from opaque to fully transparent over one second. The start and repeat
 * callbacks do nothing.
 */
package com.dangdang.buy2.magicproduct.helper;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FadeEndListener implements Animation.AnimationListener
{
    public static ChangeQuickRedirect patchRedirect;


    final FlyCartAnimator owner;
    final View view;

    FadeEndListener(FlyCartAnimator owner, View view)
    {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) { }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 15660, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        AlphaAnimation alphaOut = new AlphaAnimation(1, 0);
        alphaOut.setDuration(1000);
        // Fill-after keeps alpha at 0 once the fade ends, so the view stays invisible while its
        // visibility is still VISIBLE.
        alphaOut.setFillAfter(true);
        view.startAnimation(alphaOut);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) { }
}
