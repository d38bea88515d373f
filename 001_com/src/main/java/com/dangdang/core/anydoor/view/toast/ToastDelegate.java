/*
 * Takes over a system Toast. show reads the toast's custom view and duration, makes sure AnyDoor
 * is initialized with the application, and hands the view to AnyDoor wrapped in a
 * ToastViewAnimator. cancel dismisses that same animator.
 */
package com.dangdang.core.anydoor.view.toast;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dangdang.core.anydoor.AnyDoor;
import com.dangdang.core.anydoor.animation.BaseAnimationProvider;

/**
 * Shows a toast's view through AnyDoor instead of the system toast window.
 */
public final class ToastDelegate {
    private final Toast toast;
    private final Application application;
    private ToastViewAnimator animator;

    public ToastDelegate(Toast toast, Application application) {
        this.toast = toast;
        this.application = application;
    }

    public void show() {
        View view = toast.getView();
        // A toast without a custom view is not shown at all.
        if (view == null) {
            return;
        }
        AnyDoor.init(application);
        // LENGTH_LONG maps to 3500 ms, and any other duration to 2000 ms.
        animator = new ToastViewAnimator(view, toast.getDuration() == Toast.LENGTH_LONG ? 3500L : 2000L);
        AnyDoor.show(animator);
    }

    public void cancel() {
        // Before any show the animator is null, and AnyDoor ignores a null animator.
        AnyDoor.dismiss(animator);
    }

    /**
     * Hands back the toast's existing view rather than building one, and ignores the context and
     * parent that AnyDoor passes.
     */
    static final class ToastViewAnimator extends BaseAnimationProvider {
        private final View view;
        private final long duration;

        ToastViewAnimator(View view, long duration) {
            this.view = view;
            this.duration = duration;
        }

        @Override
        public View createView(Context context, ViewGroup parent) {
            return view;
        }

        @Override
        public long getDuration() {
            return duration;
        }
    }
}
