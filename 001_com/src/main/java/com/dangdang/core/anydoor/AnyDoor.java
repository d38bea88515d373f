/*
 * Keeps at most one toast showing, drawn inside the app's own windows. init registers an
 * ActivityTracker for activity lifecycle callbacks, and DefaultDisplayProvider is built on that
 * tracker to pick where a toast goes. display first hides any current toast, then asks the
 * provider for a Display2, builds the animator's view in that display's container, and records
 * animator, view and display as the current toast. hide and onActivityChanged clear that record
 * again. When the display has no container, a text toast goes to the system Toast instead, but
 * only after init has run.
 */
package com.dangdang.core.anydoor;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.dangdang.core.anydoor.animation.ToastAnimator;
import com.dangdang.core.anydoor.display.Display2;
import com.dangdang.core.anydoor.life.ActivityTracker;
import com.dangdang.core.anydoor.policy.DefaultDisplayProvider;
import com.dangdang.core.anydoor.policy.DefaultScheduleProvider;
import com.dangdang.core.anydoor.policy.DisplayProvider;
import com.dangdang.core.anydoor.policy.ScheduleProvider;
import com.dangdang.core.anydoor.schedule.Scheduler;
import com.dangdang.core.anydoor.toast.TextToastAnimator;
import com.dangdang.core.anydoor.toast.ViewHelper;
import com.dangdang.core.anydoor.toast.model.ToastInfo;

/**
 * In-window toasts: one at a time, drawn into the resumed activity (or its full-screen dialog)
 * and hidden when its time is up.
 */
public final class AnyDoor {
    /**
     * Eager singleton: every static entry point works on this one instance.
     */
    private static final AnyDoor INSTANCE = new AnyDoor();

    /**
     * Set once by init. It is also the context of the system-toast fallback, which is skipped
     * while it is null.
     */
    private Application application;
    private final ActivityTracker tracker = new ActivityTracker();
    private final DisplayProvider displayProvider = new DefaultDisplayProvider(tracker);
    private final ScheduleProvider scheduleProvider = new DefaultScheduleProvider();
    private final Scheduler scheduler = new Scheduler();

    /**
     * These three fields are set together in display and cleared together in clearCurrent, so they
     * describe one toast or none.
     */
    private ToastAnimator currentAnimator;
    private View currentView;
    private Display2 currentDisplay;

    private AnyDoor() {
    }

    public static AnyDoor getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        // A second init is ignored, so the tracker is never registered twice.
        if (INSTANCE.application == null) {
            INSTANCE.application = application;
            application.registerActivityLifecycleCallbacks(INSTANCE.tracker);
        }
    }

    public static void show(ToastAnimator animator) {
        INSTANCE.display(animator);
    }

    public static void dismiss(ToastAnimator animator) {
        INSTANCE.hide(animator);
    }

    public static void showText(CharSequence text) {
        showToast(ToastInfo.newInstance().setText(text));
    }

    public static void showToast(ToastInfo info) {
        // Null info or empty text shows nothing and leaves any current toast in place.
        if (info == null || TextUtils.isEmpty(info.getText())) {
            return;
        }
        INSTANCE.display(new TextToastAnimator(info));
    }

    /** The resumed activity changed: the toast of the old one goes with it. */
    public static void onActivityChanged() {
        // Pending timed hides are dropped first, so none of them fires for the old toast after it
        // is gone.
        INSTANCE.scheduler.cancelAll();
        ViewHelper.remove(INSTANCE.currentView);
        INSTANCE.clearCurrent();
    }

    public Activity getCurrentActivity() {
        return tracker.getCurrentActivity();
    }

    public DialogFragment getCurrentDialogFragment() {
        return tracker.getCurrentDialogFragment();
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public ScheduleProvider getScheduleProvider() {
        return scheduleProvider;
    }

    public void dismissCurrent() {
        hide(currentAnimator);
    }

    /** Hides the toast of this animator if it is the one showing. */
    public void hide(ToastAnimator animator) {
        // Identity check: a late call for an earlier toast, such as its timer firing, leaves a
        // newer toast untouched.
        if (animator == null || animator != currentAnimator) {
            return;
        }
        View view = currentView;
        Display2 display = currentDisplay;
        // The record is cleared before the display's hide runs, so this toast is no longer current
        // while it is being hidden.
        clearCurrent();
        if (display != null) {
            display.hide(view, animator);
        }
        // The view leaves its parent even when no display was recorded.
        ViewHelper.remove(view);
    }

    private void display(ToastAnimator animator) {
        if (animator == null) {
            return;
        }
        // The previous toast is hidden before the new one is built.
        dismissCurrent();
        Display2 display = displayProvider.createDisplay(animator);
        ViewGroup container = display.getContainer();
        if (container == null) {
            // No window of ours to draw in: a text toast falls back to the system toast.
            if (animator instanceof TextToastAnimator && application != null) {
                Toast.makeText(application, ((TextToastAnimator) animator).getInfo().getText(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        View view = animator.createView(container.getContext(), container);
        // An animator that yields no view shows nothing, and the old toast is already gone by this
        // point.
        if (view == null) {
            return;
        }
        currentAnimator = animator;
        currentView = view;
        currentDisplay = display;
        // show runs only after the record is set, so a hide arriving during show finds this toast
        // as current.
        display.show(view, animator);
    }

    private void clearCurrent() {
        currentAnimator = null;
        currentView = null;
        currentDisplay = null;
    }
}
