/*
 * Last step of the "come" banner chain. When the fade started by ComeTextAnimationListener ends,
 * it hides comeText and clears the fragment's animating flag, so showMessage can start the next
 * banner.
 */
package com.dangdang.live.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.dangdang.buy2.widget.animation.AnimationListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * “来了”渐隐动画
 */
public final class ComeTextHideListener extends AnimationListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final ComeTextAnimationListener fragmentListener;

    ComeTextHideListener(ComeTextAnimationListener listener) {
        fragmentListener = listener;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 35280, new Class[]{Animation.class}, void.class).isSupported) {
            return;
        }
        // GONE rather than transparent, so the banner takes no layout space until the next type-2
        // message makes it VISIBLE again.
        fragmentListener.fragment.comeText.setVisibility(View.GONE);
        // Until this runs, showMessage drops every further type-2 message; if the fade never ends,
        // no later banner is shown.
        fragmentListener.fragment.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
