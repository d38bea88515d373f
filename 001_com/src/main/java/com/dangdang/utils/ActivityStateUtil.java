/*
 * Reports whether the Activity behind a Context is finished or destroyed. The public method treats
 * any Context that is not an Activity as finished. It passes Activities to a private check, which
 * uses isDestroyed() on API 17 and up and isFinishing() below that. Each method first calls
 * PatchProxy with the shared patchRedirect; when the result is supported, its boxed Boolean is
 * returned and the body is skipped.
 */
package com.dangdang.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActivityStateUtil {
    /**
     * 判断activity是否已经销毁
     */
    public static boolean isActivityFinished(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context }, null,
                        patchRedirect, true, 33197, new Class[] { Context.class },
                        Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A Context that is not an Activity has no Activity lifecycle to test, so it falls through
        // to true and is treated as finished.
        if (context instanceof Activity) {
            return isActivityFinished((Activity) context);
        }
        return true;
    }
    
    /**
     * Static redirect handed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static boolean isActivityFinished(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity},null,patchRedirect,true,33198,new Class[]{Activity.class},Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean state = false;
        // isDestroyed() exists only from JELLY_BEAN_MR1 (API 17), so older devices fall back to
        // isFinishing(), which turns true once finish() has been called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            state = isActivityFinishedV17(activity);
        } else {
            state = activity.isFinishing();
        }
        return state;
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static boolean isActivityFinishedV17(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(
                        new Object[] { activity }, null, patchRedirect, true, 33199, new Class[] { Activity.class }, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return activity.isDestroyed();
    }
}
