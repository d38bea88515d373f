/*
 * Records every activity lifecycle step as a timestamped line in the application's recent-key
 * trail, and keeps shared application state in step with those steps. DDClientApplication creates
 * one instance with a shared date formatter and registers it. The platform then calls these hooks
 * on the main thread. Creation pushes the activity onto ActivityStack and destruction removes it.
 * Resume stores a weak reference to the current activity. Start and stop raise and lower the
 * application's counter, so it equals the number of started, not yet stopped activities. A logged
 * line reads "<time> <activity class name> onResumed()".
 */
package com.dangdang.buy2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dangdang.buy2.legend.main.ActivityStack;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeRedirect;
    final DDClientApplication application;
    /**
     * The formatter is shared by all hooks without locking; SimpleDateFormat is not thread-safe,
     * so this relies on lifecycle callbacks arriving on the main thread.
     */
    final SimpleDateFormat dateFormat;

    ActivityLifecycleLogger(DDClientApplication dDClientApplication, SimpleDateFormat simpleDateFormat) {
        this.application = dDClientApplication;
        this.dateFormat = simpleDateFormat;
    }

    @Override
    public final void onActivityCreated(final Activity activity, Bundle bundle) {
        // When the hot-patch redirect reports the call as handled, the original body is skipped;
        // the same guard wraps every hook in this class.
        if (!PatchProxy.proxy(new Object[]{activity, bundle}, this, changeRedirect, false, 1659, new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
            this.application.addRecentKey(this.dateFormat.format(new Date(System.currentTimeMillis())) + " " + activity.getComponentName().getClassName() + " " + "onCreated" + "()");
            ActivityStack.getInstance().push(activity);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 1660, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            // The test comes before the increment, so it catches the step from zero started
            // activities to one; ShakeSensorListener acts only while this counter is above zero.
            if (this.application.counter == 0) {
                DebugLog.debug("");
            }
            this.application.counter++;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 1661, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            this.application.addRecentKey(this.dateFormat.format(new Date(System.currentTimeMillis())) + " " + activity.getComponentName().getClassName() + " " + "onResumed" + "()");
            // A weak reference lets a finished activity be collected even if no later resume
            // replaces this value.
            this.application.currentActivityRef = new WeakReference<>(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 1662, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            this.application.addRecentKey(this.dateFormat.format(new Date(System.currentTimeMillis())) + " " + activity.getComponentName().getClassName() + " " + "onPaused" + "()");
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 1663, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            // Decrementing before the test means the stop that takes the count from 1 to 0 is the
            // one that hits this branch.
            this.application.counter--;
            if (this.application.counter == 0) {
                DebugLog.debug("");
            }
            this.application.addRecentKey(this.dateFormat.format(new Date(System.currentTimeMillis())) + " " + activity.getComponentName().getClassName() + " " + "onStopped" + "()");
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 1664, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            this.application.addRecentKey(this.dateFormat.format(new Date(System.currentTimeMillis())) + " " + activity.getComponentName().getClassName() + " " + "onDestroyed" + "()");
            // Pairs with the push in onActivityCreated, so the stack only holds activities that
            // are created but not yet destroyed.
            ActivityStack.getInstance().remove(activity);
        }
    }
}
