/*
 * Animates a container between two layouts with an androidx Transition and lets a caller flip
 * between them. animateBetween must be called first: it sets up the shared TransitionSet, builds a
 * Scene for each layout in the same parent and shows the start layout. toggle then moves to the
 * other scene, and it is ignored while a transition runs. The listener keeps state in step with
 * the transition and passes start and end to the optional AnimCallback, and release drops the
 * context, the callback and that listener.
 */
package com.dangdang.buy2.magicproduct.dialog.sizecolor;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.transition.ChangeBounds;
import androidx.transition.Scene;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ColorSizeAnimHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One set serves every scene change, so all transitions use the same ChangeBounds and
     * interpolator.
     */
    private TransitionSet transitionSet = new TransitionSet();

    private Scene startScene;

    private Scene endScene;

    private Context context;

    /**
     * IDLE until the first transition starts, ANIMATING while one runs, and SETTLED after it ends
     * or is cancelled; toggle acts only outside ANIMATING.
     */
    @AnimState
    int state = AnimState.IDLE;

    AnimCallback callback;

    /**
     * True while the start layout is the one shown, as right after animateBetween; toggle flips it
     * after choosing the target scene.
     */
    boolean expanded = true;

    /**
     * Registered by animateBetween and removed by release. After release, state stops changing, so
     * a release in the middle of a transition leaves it at ANIMATING and later toggles do nothing.
     */
    private Transition.TransitionListener transitionListener = new Transition.TransitionListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onTransitionStart(@NonNull Transition transition) {
            if (PatchProxy.proxy(new Object[]{transition}, this, changeQuickRedirect, false, 18375, new Class[]{Transition.class},
                    Void.TYPE).isSupported) {
                return;
            }
            state = AnimState.ANIMATING;
            if (callback != null) {
                callback.onAnimationStart(expanded);
            }
        }

        @Override
        public void onTransitionEnd(@NonNull Transition transition) {
            if (PatchProxy.proxy(new Object[]{transition}, this, changeQuickRedirect, false, 18376, new Class[]{Transition.class},
                    Void.TYPE).isSupported) {
                return;
            }
            state = AnimState.SETTLED;
            if (callback != null) {
                callback.onAnimationEnd(expanded);
            }
        }

        // A cancelled transition settles the state too, so toggle is not locked out and the
        // callback still hears of an end.
        @Override
        public void onTransitionCancel(@NonNull Transition transition) {
            if (PatchProxy.proxy(new Object[]{transition}, this, changeQuickRedirect, false, 18377, new Class[]{Transition.class},
                    Void.TYPE).isSupported) {
                return;
            }
            state = AnimState.SETTLED;
            if (callback != null) {
                callback.onAnimationEnd(expanded);
            }
        }

        @Override
        public void onTransitionPause(@NonNull Transition transition) {

        }

        @Override
        public void onTransitionResume(@NonNull Transition transition) {

        }
    };

    /**
     * Checked by lint only, under SOURCE retention; toggle treats IDLE and SETTLED alike.
     */
    @IntDef(value = {AnimState.IDLE, AnimState.ANIMATING, AnimState.SETTLED})
    @Retention(RetentionPolicy.SOURCE)
    @interface AnimState {

        int IDLE = 0x1;

        int ANIMATING = 0x2;

        int SETTLED = 0x3;
    }

    public ColorSizeAnimHelper(Context context) {
        this.context = context;
    }

    public final void animateBetween(ViewGroup parent, @LayoutRes int startLayout, @LayoutRes int endLayout) {
        if (PatchProxy.proxy(new Object[]{parent, startLayout, endLayout}, this, changeQuickRedirect, false, 18372, new Class[]{ViewGroup.class, int.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }
        transitionSet.setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // Both scenes use parent as their root, so entering one replaces the views in parent with
        // the inflated layout.
        startScene = Scene.getSceneForLayout(parent, startLayout, context);
        endScene = Scene.getSceneForLayout(parent, endLayout, context);
        transitionSet.addListener(transitionListener);
        // Shows the start layout through the set; if a callback is already set, this first change
        // already reports onAnimationStart and onAnimationEnd with expanded true.
        TransitionManager.go(startScene, transitionSet);
    }

    public final void toggle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18373,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No scenes exist before animateBetween, so toggle has to come after it.
        boolean isIdle = state == AnimState.IDLE || state == AnimState.SETTLED;
        if (isIdle) {
            // Example: after animateBetween expanded is true, so the first toggle goes to the end
            // layout and reports onStateChanged(false); the next toggle goes back and reports
            // true.
            TransitionManager.go(expanded ? endScene : startScene, transitionSet);
            expanded = !expanded;
            if (callback != null) {
                callback.onStateChanged(expanded);
            }
        }
    }

    public final void setCallback(AnimCallback callback) {
        this.callback = callback;
    }

    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18374,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once the callback and listener are gone, no further start, end or state-change events
        // reach a caller, and state no longer follows transitions.
        context = null;
        callback = null;
        if (transitionSet != null) {
            transitionSet.removeListener(transitionListener);
        }
    }
}
