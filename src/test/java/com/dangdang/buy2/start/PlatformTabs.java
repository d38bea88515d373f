package com.dangdang.buy2.start;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Host setup for a TabActivity. Robolectric's own TabActivity and TabHost shadows keep a tab list
 * of their own and a TabHost that is not the layout's; the first three shadows here implement
 * nothing, so the platform's real tab code runs as on a phone. Robolectric cannot launch an
 * embedded activity (ActivityThread.startActivityNow), so the last one starts each tab's activity
 * through Robolectric, up to resumed, and hands its window to the tab host.
 */
public final class PlatformTabs {
    private PlatformTabs() {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivityGroup {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(LocalActivityManager.class)
    public static class TabActivities {
        private final Map<String, Activity> started = new HashMap<>();
        private String currentId;

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            Activity activity = started.get(id);
            if (activity == null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("tab: " + id + " " + type.getName());
                activity = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
                started.put(id, activity);
            }
            currentId = id;
            return activity.getWindow();
        }

        @Implementation
        protected Activity getActivity(String id) {
            return started.get(id);
        }

        @Implementation
        protected Activity getCurrentActivity() {
            return started.get(currentId);
        }

        @Implementation
        protected String getCurrentId() {
            return currentId;
        }
    }
}
