/*
 * Static helpers that run view animations on the discovery card views. fadeView fades one view
 * over 200 ms. playTransition builds rotate and alpha sets on the card views and plays either a
 * forward or a backward sequence. The listener classes in this package set view alpha when an
 * animation starts or reset animations when one ends, and DelayedStart puts off a start.
 */
package com.dangdang.discovery.biz.richdiscovery.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;

import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 视图动画.
 */

public final class ViewAnimator {
    public static ChangeQuickRedirect redirect;

    /**
     * 隐藏或者显示view.
     *
     * @param view 隐藏或者显示的控件.
     * @param show 表示显示还是隐藏.
     */
    public static void fadeView(View view, boolean show) {
        // Returns at once when the redirect proxy reports the call as supported.
        if (PatchProxy.proxy(new Object[]{view, show ? (byte) 1 : (byte) 0}, null, redirect, true, 28138, new Class[]{View.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        AlphaAnimation fadeIn;
        if (show) {
            fadeIn = new AlphaAnimation(0.0f, 1.0f);
            // The listener sets the view's own alpha to 1 at start, so a view left at alpha 0
            // still fades in.
            fadeIn.setAnimationListener(new FadeInListener(view));
        } else {
            fadeIn = new AlphaAnimation(1.0f, 0.0f);
        }
        fadeIn.setDuration(200);
        // Keeps the end alpha after the 200 ms run, so a hidden view stays transparent; its
        // visibility is not changed.
        fadeIn.setFillAfter(true);
        view.setAnimation(fadeIn);
        view.startAnimation(fadeIn);
    }

    /**
     * 动画过渡.
     */
    public static void playTransition(Context context, View cardsContainer, View cards, View cardsEdgeRight, View cardsEdgeLeft, boolean transitionForward) {
        if (PatchProxy.proxy(new Object[]{context, cardsContainer, cards, cardsEdgeRight, cardsEdgeLeft, transitionForward ? (byte) 1 : (byte) 0}, null, redirect, true, 28139, new Class[]{Context.class, View.class, View.class, View.class, View.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        /**
         * Animations for the transition
         */
        int transitionDuration = 150;//动画持续的时间.
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        // Both rotations pivot on the view's centre.
        RotateAnimation rotateLeft = new RotateAnimation(0, 72, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        RotateAnimation rotateRight = new RotateAnimation(72, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateLeft.setInterpolator(interpolator);
        rotateLeft.setDuration(transitionDuration);
        rotateLeft.setRepeatCount(0);
        rotateLeft.setFillAfter(true);
        rotateRight.setInterpolator(interpolator);
        rotateRight.setDuration(transitionDuration);
        rotateRight.setRepeatCount(0);
        rotateRight.setFillAfter(true);
        // A separate instance with the same values as rotateRight, because in the backward branch
        // both sets run at once and each Animation keeps its own start time.
        RotateAnimation rotateRightIn = new RotateAnimation(72, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateRightIn.setInterpolator(interpolator);
        rotateRightIn.setDuration(transitionDuration);
        rotateRightIn.setRepeatCount(0);
        rotateRightIn.setFillAfter(true);
        // fadeOut raises alpha from 0 to 1, and fadeIn below lowers it from 1 to 0.
        AlphaAnimation fadeOut = new AlphaAnimation(0.0f, 1.0f);
        fadeOut.setDuration(transitionDuration);
        fadeOut.setFillAfter(true);
        AlphaAnimation fadeIn = new AlphaAnimation(1.0f, 0.0f);
        fadeIn.setDuration(transitionDuration);
        fadeIn.setFillAfter(true);

        //构成transitionOut
        AnimationSet transitionOutLeft = new AnimationSet(true);
        transitionOutLeft.addAnimation(rotateLeft);
        transitionOutLeft.setFillAfter(true);
        transitionOutLeft.setFillEnabled(true);
        // At the start of the forward move, cards becomes transparent and the container opaque.
        transitionOutLeft.setAnimationListener(new SwapListener(cards, cardsContainer));

        AnimationSet transitionOutRight = new AnimationSet(true);
        transitionOutRight.addAnimation(fadeIn);
        transitionOutRight.addAnimation(rotateRight);
        transitionOutRight.setFillAfter(true);
        transitionOutRight.setFillEnabled(true);
        transitionOutRight.setAnimationListener(new FadeOutListener(cards));

        //构成transitionIn
        AnimationSet transitionInLeft = new AnimationSet(true);
        transitionInLeft.addAnimation(fadeOut);
        transitionInLeft.addAnimation(rotateRightIn);
        transitionInLeft.setFillAfter(true);
        transitionInLeft.setFillEnabled(true);

        Animation transitionHintOut = AnimationUtils.loadAnimation(context, DiscoveryResources.anim.transition_hint_out);
        Animation transitionHintIn = AnimationUtils.loadAnimation(context, DiscoveryResources.anim.transition_hint_in);
        // When the hint-in animation ends, both hint animations are reset.
        transitionHintIn.setAnimationListener(new ResetListener(transitionHintOut));
        View mTransitionHint = cardsEdgeRight;
        View mActiveLayout = cardsEdgeLeft;
        // Forward: the container rotates from 0 to 72 degrees, cardsEdgeRight plays hint-out, and
        // 50 ms later cardsEdgeLeft plays hint-in. Backward: the container fades out while
        // rotating from 72 to 0, and cards fades in with the same rotation.
        if (transitionForward) {
            cardsContainer.startAnimation(transitionOutLeft);
            mTransitionHint.startAnimation(transitionHintOut);
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one.
            new Handler().postDelayed(new DelayedStart(mActiveLayout, transitionHintIn), 50);
        } else {
            cardsContainer.startAnimation(transitionOutRight);
            cards.startAnimation(transitionInLeft);
        }
    }


}
