/*
 * Keeps a weak reference to the last resumed activity as an application-wide lifecycle callback,
 * and notifies AnyDoor when a different activity comes to the front. Other code reads that
 * activity, or the first visible DialogFragment in its support fragment manager, through the two
 * getters. Both getters return null before any resume or once the activity has been collected.
 * Each non-empty method first asks PatchProxy and returns at once when it reports the call as
 * handled.
 */
package com.dangdang.core.anydoor.life;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.core.anydoor.AnyDoor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 *
 * Tracks the resumed Activity and looks up its visible DialogFragment.
 *
 */
public final class ActivityTracker
        implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The most recently resumed activity.
     */
    private WeakReference<Activity> activityRef;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 23232, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // There is no notification on the very first resume, when nothing is stored yet. A
        // previous activity that has been collected reads as null and so counts as a change, while
        // resuming the same activity again does not.
        if (activityRef != null && activityRef.get() != activity) {
            AnyDoor.onActivityChanged();
        }
        // The reference is weak, so holding the tracker does not keep a finished activity alive.
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Nullable
    public final Activity getCurrentActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23233, new Class[0], Activity.class);
        return proxy.isSupported ? (Activity) proxy.result : activityRef == null ? null : activityRef.get();
    }

    @Nullable
    public final DialogFragment getCurrentDialogFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23234, new Class[0], DialogFragment.class);
        if (proxy.isSupported) {
            return (DialogFragment) proxy.result;
        }
        if (activityRef == null) {
            return null;
        }

        Activity activity = activityRef.get();
        // Finishing activities, and activities without a support fragment manager, yield null
        // rather than a dialog.
        if (activity == null || activity.isFinishing() || !(activity instanceof FragmentActivity)) {
            return null;
        }

        List<Fragment> fragments = ((FragmentActivity) activityRef.get()).getSupportFragmentManager().getFragments();
        // Only fragments added directly to the activity's manager are scanned, in the manager's
        // list order, and the first visible DialogFragment wins.
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment && fragment.isVisible()) {
                return (DialogFragment) fragment;
            }
        }

        return null;
    }
}
