/*
 * Reports whether a Context can no longer host UI work: an Activity counts as gone when it is
 * destroyed (API 17 and up) or finishing (older releases), and any other Context always counts as
 * gone. Each step asks PatchProxy first, and a supported patch result replaces the local logic.
 */
package com.dangdang.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActivityUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isActivityDestroyed(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 38555, new Class[]{Context.class}, Boolean.TYPE);
        if(result.isSupported) {
            return ((Boolean)result.result).booleanValue();
        }

        if(context instanceof Activity) {
            Activity activity = (Activity)context;
            PatchProxyResult activityResult = PatchProxy.proxy(new Object[]{activity}, (Object)null, changeQuickRedirect, true, 38556, new Class[]{Activity.class}, Boolean.TYPE);
            if(activityResult.isSupported) {
                return ((Boolean)activityResult.result).booleanValue();
            }
            // isDestroyed exists only from API 17, so older devices fall back to isFinishing,
            // which turns true as soon as finish is called, before the activity is destroyed.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                activityResult = PatchProxy.proxy(new Object[]{activity}, (Object)null, changeQuickRedirect, true, 38557, new Class[]{Activity.class}, Boolean.TYPE);
                if(activityResult.isSupported) {
                    return ((Boolean)activityResult.result).booleanValue();
                }
                return activity.isDestroyed();
            }
            return activity.isFinishing();
        }

        // Contexts that are not activities are treated as unusable
        return true;
    }
}
