/*
 * Process-wide singleton that remembers the current activity and an RNDialog for other code to
 * retrieve. The activity is held weakly, so getActivity returns null before any set or once the
 * activity is collected. The dialog is a plain strong field.
 */
package com.dangdang.ddrn;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public final class CurrentActivityHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CurrentActivityHolder() {
    }
    public static CurrentActivityHolder getInstance() {
        return instance;
    }

    /**
     * Created eagerly when the class initialises, so getInstance never returns null even though it
     * appears above this field.
     */
    private static CurrentActivityHolder instance = new CurrentActivityHolder();
    private WeakReference<Activity> activityRef;
    private RNDialog dialog;

    public Activity getActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25670, new Class[0], Activity.class);
        return result.isSupported ? (Activity) result.result : activityRef != null ? activityRef.get() : null;
    }

    public void setActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 25671, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        activityRef = new WeakReference<>(activity);
    }

    public void setDialog(RNDialog rnDialog) {
        dialog = rnDialog;
    }

    public RNDialog getDialog() {
        return dialog;
    }

}
