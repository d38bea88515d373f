/*
 * Keeps one process-wide list of live activities so they can be closed together, and keeps a login
 * screen from being stacked on top of others. getInstance lazily builds the single instance,
 * addActivity and removeActivity maintain the list, and finishAll asks each tracked activity to
 * finish. Each method first offers its call to Robust's PatchProxy and runs its own body only when
 * no patch handles it.
 */
package com.dangdang.loginplug.activitystack;

import android.app.Activity;

import com.dangdang.loginplug.activity.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
    public static ChangeQuickRedirect patchRedirect;

    private static ActivityStack instance;
    /**
     * Kept in insertion order; removal goes by equals, so the same Activity object passed to
     * addActivity must later be passed to removeActivity.
     */
    private List<Activity> activities = new LinkedList<Activity>();

    private ActivityStack() {
    }

    public static synchronized ActivityStack getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 31545, new Class[0], ActivityStack.class);
        if (result.isSupported) {
            return (ActivityStack) result.result;

        } else {
            if (instance == null) instance = new ActivityStack();
            return instance;
        }
    }

    public final void addActivity(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 31546, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            // Only the first tracked activity may be a LoginActivity; once the list is non-empty,
            // a LoginActivity is finished instead of added.
            if (activities.size() != 0) {
                if (activity instanceof LoginActivity) {
                    activity.finish();
                } else {
                    activities.add(activity);
                }
            } else {
                activities.add(activity);
            }
        }
    }

    public final void removeActivity(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 31547, new Class[]{Activity.class}, Void.TYPE).isSupported)
            activities.remove(activity);
    }

    public final void finishAll() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31549, new Class[0], Void.TYPE).isSupported)
            for (Activity activity : activities) {
                // The list is not cleared here; entries stay until removeActivity is called for
                // them.
                activity.finish();
            }
    }
}
