package com.dangdang.buy2;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;

import com.android.volley.toolbox.RequestQueueHolder;
import com.dangdang.core.anydoor.AnyDoor;
import com.dangdang.buy2.start.StandIn;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's Application as the tests run it (Robolectric takes Test + the manifest's name), so that a test leaves
 * nothing behind for the next one, as the end of the app's process would: the screens it left open are closed (they stay
 * subscribed to the app's event bus otherwise, and a later sign-in would sign each of them in again), the app's toasts
 * forget its screens, and the requests still in the app's one queue are cancelled, so that no answer reaches the next
 * test.
 */
public class TestDangApplication extends DangApplication implements TestLifecycleApplication {
    /** The screens not yet destroyed, in the order they were created, with whether each is started and resumed. */
    private final Map<Activity, boolean[]> open = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle saved) {
                open.put(activity, new boolean[2]);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                state(activity)[0] = true;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                state(activity)[1] = true;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                state(activity)[1] = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                state(activity)[0] = false;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle out) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                open.remove(activity);
            }
        });
    }

    private boolean[] state(Activity activity) {
        return open.computeIfAbsent(activity, a -> new boolean[2]);
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /** Closes the screens the test left open, newest first, and cancels the requests still queued. */
    @Override
    public void afterTest(Method method) {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        List<Activity> screens = new ArrayList<>(open.keySet());
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity screen = screens.get(i);
            boolean[] state = open.get(screen);
            try {
                if (state != null && state[1]) {
                    instrumentation.callActivityOnPause(screen);
                }
                if (state != null && state[0]) {
                    instrumentation.callActivityOnStop(screen);
                }
                if (open.containsKey(screen)) {
                    instrumentation.callActivityOnDestroy(screen);
                }
            } catch (RuntimeException | Error e) {
                System.out.println("[test end] " + screen.getClass().getName() + " did not close: " + e);
            }
        }
        open.clear();
        forgetToastWindow();
        forgetRegionsDatabase();
        if (RequestQueueHolder.getInstance() != null) {
            StandIn.requestQueue(this).cancelAll(request -> true);
        }
    }

    /**
     * AnyDoor (the app's in-window toasts) takes the first Application it is given, follows the screens of that one alone
     * and keeps the last one resumed: the next test's app, as a new process would, gives it its own, with no screen yet.
     */
    private static void forgetToastWindow() {
        try {
            AnyDoor.onActivityChanged();
            field(AnyDoor.class, "application").set(AnyDoor.getInstance(), null);
            Object tracker = field(AnyDoor.class, "tracker").get(AnyDoor.getInstance());
            field(tracker.getClass(), "activityRef").set(tracker, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The regions database (AddressDatabase) is opened over one test's app; the next test's app opens its own. */
    private static void forgetRegionsDatabase() {
        try {
            field(com.dangdang.helper.AddressDatabase.class, "instance").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
