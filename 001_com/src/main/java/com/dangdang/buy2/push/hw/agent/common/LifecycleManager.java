/*
 * An enum singleton that registers itself for the activity callbacks of the given application and
 * keeps the activity that resumed last. getCurrentActivity returns null before init, after
 * release, and once that activity is destroyed. Every method that changes or reads this state
 * synchronizes on the single instance.
 */
package com.dangdang.buy2.push.hw.agent.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks the resumed activity of the application between init and release.
 */
public enum LifecycleManager implements Application.ActivityLifecycleCallbacks {
    INSTANCE;

    private Application application;
    private Activity currentActivity;

    public final synchronized void init(Application app) {
        // Releasing first means that calling init again does not register this instance twice and
        // does not keep the previous application.
        release();
        this.application = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    public final synchronized void release() {
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(this);
        }
        this.application = null;
        this.currentActivity = null;
    }

    public final synchronized Activity getCurrentActivity() {
        return this.currentActivity;
    }

    @Override
    public final synchronized void onActivityResumed(Activity activity) {
        // Only a resume sets this field. A paused or stopped activity stays current until another
        // activity resumes or it is destroyed.
        this.currentActivity = activity;
    }

    @Override
    public final synchronized void onActivityDestroyed(Activity activity) {
        // This is an identity check. Destroying some other activity leaves the current one in
        // place.
        if (activity == this.currentActivity) {
            this.currentActivity = null;
        }
    }

    /**
     * The remaining callbacks change no state and are left empty.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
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
}
