/*
 * Plays two view animations: a 200 ms fade that shows or hides one view, and a collect or
 * uncollect effect spread over four views. Each call builds fresh Animation objects. Small
 * listener and Runnable classes from this package receive the views they must change, so a view's
 * own alpha is set at the moment a set starts. The collect effect posts a delayed start through a
 * new Handler, so it must be called on a thread that has a Looper.
 */
package com.dangdang.business.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;

import com.dangdang.business.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画工具类，提供视图的淡入淡出动画和收藏动画。
 */
public final class AnimationHelper {

    /**
     * Shared by both methods: each one passes its arguments and a method number to
     * PatchProxy.proxy with this field. When the result reports isSupported, the method returns at
     * once and plays no animation.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 通过淡入淡出的方式显示或隐藏视图。
     * @param view 需要操作的视图
     * @param show true表示显示视图，false表示隐藏视图
     */
    public static void fadeView(View view, boolean show) {
        if (PatchProxy.proxy(new Object[]{view, show ? (byte) 1 : (byte) 0}, (Object)null, patchRedirect, true, 2458, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AlphaAnimation fadeAnimation;
        // Showing fades alpha from 0 to 1, and ShowViewListener sets the view's own alpha to 1 at
        // the start, because the drawn alpha is the view alpha times the animated alpha. Hiding
        // fades from 1 to 0 and leaves visibility and layout untouched.
        if (show) {
            fadeAnimation = new AlphaAnimation(0.0F, 1.0F);
            fadeAnimation.setAnimationListener(new ShowViewListener(view));
        } else {
            fadeAnimation = new AlphaAnimation(1.0F, 0.0F);
        }
        fadeAnimation.setDuration(200L);
        // Keeps the last frame after the 200 ms end, so a hidden view stays transparent instead of
        // snapping back to full alpha.
        fadeAnimation.setFillAfter(true);
        view.setAnimation(fadeAnimation);
        view.startAnimation(fadeAnimation);
    }

    /**
     * 播放收藏或取消收藏的动画效果。
     * @param context 上下文
     * @param focusCountView 执行旋转动画的视图
     * @param darkFocusBtn 与旋转视图交替显示的视图
     * @param redFocusBtn 播放collect_red动画的视图
     * @param whiteFocusBtn 延迟播放collect_white动画的视图
     * @param focused true表示收藏，false表示取消收藏
     */
    public static void playCollectAnimation(Context context,
                                            View focusCountView,
                                            View darkFocusBtn,
                                            View redFocusBtn,
                                            View whiteFocusBtn,
                                            boolean focused) {
        if (PatchProxy.proxy(new Object[]{context, focusCountView, darkFocusBtn, redFocusBtn, whiteFocusBtn, focused ? (byte) 1 : (byte) 0}, (Object)null, patchRedirect, true, 2459, new Class[]{Context.class, View.class, View.class, View.class, View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        // The pivot arguments 1 and 0.5F mean Animation.RELATIVE_TO_SELF at half width and half
        // height, so every turn here spins about the view's own centre. rotate90 turns 0 to 72
        // degrees, and with fill-after the view rests at 72 once the 150 ms turn ends.
        RotateAnimation rotate90 = new RotateAnimation(0.0F, 72.0F, 1, 0.5F, 1, 0.5F);
        rotate90.setInterpolator(interpolator);
        rotate90.setDuration(150L);
        rotate90.setRepeatCount(0);
        rotate90.setFillAfter(true);
        // This is the inverse turn, from 72 back to 0. Each of the two sets below gets its own
        // instance.
        RotateAnimation rotateBack = new RotateAnimation(72.0F, 0.0F, 1, 0.5F, 1, 0.5F);
        rotateBack.setInterpolator(interpolator);
        rotateBack.setDuration(150L);
        rotateBack.setRepeatCount(0);
        rotateBack.setFillAfter(true);
        RotateAnimation rotateBackDark = new RotateAnimation(72.0F, 0.0F, 1, 0.5F, 1, 0.5F);
        rotateBackDark.setInterpolator(interpolator);
        rotateBackDark.setDuration(150L);
        rotateBackDark.setRepeatCount(0);
        rotateBackDark.setFillAfter(true);
        AlphaAnimation alphaShow = new AlphaAnimation(0.0F, 1.0F);
        alphaShow.setDuration(150L);
        alphaShow.setFillAfter(true);
        AlphaAnimation alphaHide = new AlphaAnimation(1.0F, 0.0F);
        alphaHide.setDuration(150L);
        alphaHide.setFillAfter(true);
        // Focused path for focusCountView: at its start, ViewSwapListener sets darkFocusBtn's
        // alpha to 0 and focusCountView's alpha to 1, so the count view takes over while it turns
        // to 72 degrees.
        AnimationSet unfocusRotateAnim = new AnimationSet(true);
        unfocusRotateAnim.addAnimation(rotate90);
        unfocusRotateAnim.setFillAfter(true);
        unfocusRotateAnim.setFillEnabled(true);
        unfocusRotateAnim.setAnimationListener(new ViewSwapListener(darkFocusBtn, focusCountView));
        // Unfocused path for focusCountView: it fades out while turning from 72 back to 0.
        // RestoreAlphaListener sets darkFocusBtn's own alpha back to 1 at the start, undoing the 0
        // left by the focused path, so darkFocusBtn's fade-in below can be seen.
        AnimationSet focusAlphaShowAnim = new AnimationSet(true);
        focusAlphaShowAnim.addAnimation(alphaHide);
        focusAlphaShowAnim.addAnimation(rotateBack);
        focusAlphaShowAnim.setFillAfter(true);
        focusAlphaShowAnim.setFillEnabled(true);
        focusAlphaShowAnim.setAnimationListener(new RestoreAlphaListener(darkFocusBtn));
        // Unfocused path for darkFocusBtn: it fades in and turns back from 72 to 0 over the same
        // 150 ms as the set above, so the two views cross-fade.
        AnimationSet unfocusAlphaHideAnim = new AnimationSet(true);
        unfocusAlphaHideAnim.addAnimation(alphaShow);
        unfocusAlphaHideAnim.addAnimation(rotateBackDark);
        unfocusAlphaHideAnim.setFillAfter(true);
        unfocusAlphaHideAnim.setFillEnabled(true);
        // Both effects are loaded from anim resources on each call. When the white one ends,
        // ResetAnimationListener resets both animations to their unstarted state.
        Animation redScaleAnim = AnimationUtils.loadAnimation(context, R.anim.collect_red);
        Animation whiteScaleAnim = AnimationUtils.loadAnimation(context, R.anim.collect_white);
        whiteScaleAnim.setAnimationListener(new ResetAnimationListener(redScaleAnim));
        // Focused: the count view turns, the red effect starts now, and the white effect starts on
        // whiteFocusBtn 50 ms later. new Handler() binds to the calling thread's Looper and throws
        // if that thread has none.
        if (focused) {
            focusCountView.startAnimation(unfocusRotateAnim);
            redFocusBtn.startAnimation(redScaleAnim);
            (new Handler()).postDelayed(new StartAnimationRunnable(whiteFocusBtn, whiteScaleAnim), 50L);
        } else {
            // Unfocused: both sets start on the same frame, so the fade-out and the fade-in run in
            // step.
            focusCountView.startAnimation(focusAlphaShowAnim);
            darkFocusBtn.startAnimation(unfocusAlphaHideAnim);
        }
    }
}
