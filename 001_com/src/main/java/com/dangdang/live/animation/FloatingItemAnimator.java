/*
 * Floats views up a parent along curved paths while they tilt, pop in and fade out. Each
 * addAnimatedView call adds the item to the parent, picks a path and starts a FloatPathAnimation.
 * The animation's listener counts the run in runningCount and later removes the view on the main
 * thread. runningCount feeds back into buildPath, so paths made while many items are in flight
 * rise higher. Paths for the first ten items are kept in pathCache under keys 1 to 10 and reused
 * after that.
 */
package com.dangdang.live.animation;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public final class FloatingItemAnimator extends PathAnimatorBase {
    public static ChangeQuickRedirect animatorPatchRedirect;
    Handler mainHandler;
    /**
     * Number of animations that have started but not ended. PathAnimationListener moves it up and
     * down, and buildPath reads it.
     */
    final AtomicInteger runningCount;
    /**
     * Counts every item ever added, not just those on screen, so it only grows.
     */
    private int itemCount;
    private HashMap<Integer, Path> pathCache;
    private final Random random2;

    /**
     * Moves the item along a path by filling the transformation's matrix with the path position at
     * the current fraction, while it also rotates, scales and fades the item.
     */
    static final class FloatPathAnimation extends Animation {
        public static ChangeQuickRedirect patchRedirect;
        private PathMeasure pathMeasure;
        private float pathLength;
        private float rotation;
        private View view;

        public FloatPathAnimation(Path path, float f, View view, View view2) {
            this.pathMeasure = new PathMeasure(path, false);
            this.pathLength = this.pathMeasure.getLength();
            this.view = view2;
            this.rotation = f;
            // The hardware layer is set on the third argument, the parent, not on the item that
            // gets rotated and scaled.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public final void applyTransformation(float interpolatedTime, Transformation transformation) {
            float scale;
            if (PatchProxy.isSupport(new Object[]{new Float(interpolatedTime), transformation}, this, patchRedirect, false, 30506, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Float(interpolatedTime), transformation}, this, patchRedirect, false, 30506, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE);
                return;
            }
            Matrix matrix = transformation.getMatrix();
            // Flag 1 is PathMeasure.POSITION_MATRIX_FLAG, so only the translation to the point at
            // this distance is applied and the path's tangent does not turn the item.
            this.pathMeasure.getMatrix(this.pathLength * interpolatedTime, matrix, 1);
            // Rotation grows linearly from 0 to the angle given at construction, which
            // randomOffset keeps within about ±14.3 degrees.
            this.view.setRotation(this.rotation * interpolatedTime);
            // Scale up past full size at the start, then settle back to 1
            float timeMs = 3000.0f * interpolatedTime;
            // The thresholds are fractions of the run. Scale grows from 0.2 to 1.1 over the first
            // 1/15 and falls to 1.0 by 1/10. Example: interpolatedTime = 1/30 gives 0.65.
            if (timeMs < 200.0f) {
                scale = (float) (((((double) interpolatedTime) - 0.0d) / (((double) 0.06666667f) - 0.0d)) * (((double) 1.1f) - ((double) 0.2f)) + ((double) 0.2f));
            } else {
                if (timeMs < 300.0f) {
                    scale = (float) (((((double) interpolatedTime) - ((double) 0.06666667f)) / (((double) 0.1f) - ((double) 0.06666667f))) * (1.0d - ((double) 1.1f)) + ((double) 1.1f));
                } else {
                    scale = 1.0f;
                }
            }
            this.view.setScaleX(scale);
            this.view.setScaleY(scale);
            // Opacity falls linearly from 1 to 0 by the end of the run.
            transformation.setAlpha(1.0f - interpolatedTime);
        }
    }

    public FloatingItemAnimator(PathAnimatorBase.PathConfig pathConfig) {
        super(pathConfig);
        this.pathCache = null;
        this.runningCount = new AtomicInteger(0);
        this.itemCount = 0;
        this.pathCache = new HashMap<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.random2 = new Random();
    }

    @Override
    public final void addAnimatedView(View view, ViewGroup viewGroup) {
        Path path;
        if (PatchProxy.isSupport(new Object[]{view, viewGroup}, this, animatorPatchRedirect, false, 30502, new Class[]{View.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, viewGroup}, this, animatorPatchRedirect, false, 30502, new Class[]{View.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The item gets the configured width and height here, and the animation matrix then moves
        // it along the path.
        viewGroup.addView(view, new ViewGroup.LayoutParams(this.config.itemWidth, this.config.itemHeight));
        int i = this.itemCount + 1;
        this.itemCount = i;
        // The first ten paths are built and cached; later items reuse a random cached one
        if (i > 10) {
            // nextInt can be negative, so abs of the remainder plus 1 gives a key from 1 to 10.
            // All of these keys exist once ten items have been added.
            path = this.pathCache.get(Integer.valueOf(Math.abs(this.random2.nextInt() % 10) + 1));
        } else {
            path = buildPath(this.runningCount, viewGroup);
            this.pathCache.put(Integer.valueOf(i), path);
        }
        FloatPathAnimation floatPathAnimation = new FloatPathAnimation(path, randomOffset(), viewGroup, view);
        floatPathAnimation.setDuration((long) this.config.duration);
        // Linear timing makes interpolatedTime equal the elapsed fraction, which the scale
        // thresholds in applyTransformation depend on.
        floatPathAnimation.setInterpolator(new LinearInterpolator());
        floatPathAnimation.setAnimationListener(new PathAnimationListener(this, viewGroup, view));
        view.startAnimation(floatPathAnimation);
    }
}
