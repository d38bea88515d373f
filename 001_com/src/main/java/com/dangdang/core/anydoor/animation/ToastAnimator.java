package com.dangdang.core.anydoor.animation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Supplies the toast view, its entry and exit animations, and how long it stays.
 * BaseAnimationProvider implements everything except createView.
 */
public interface ToastAnimator {
    /**
     *
     * create the toast view
     *
     * @param context the context
     * @param parent root view
     * @return toast view
     */
    View createView(Context context, ViewGroup parent);

    /**
     *
     * enter animation
     *
     * @param view the toast view
     * @return enter animation
     */
    Animation createEnterAnimation(View view);

    /**
     *
     * exit animation
     *
     * @param view the toast view
     * @return exit animation
     */
    Animation createExitAnimation(View view);

    /**
     *
     * get the duration of the toast
     *
     * @return duration
     */
    long getDuration();
}
