/*
 * Keeps two values in the private "dd_first_pro" preferences file: an int tag and a long time.
 * getPreferences opens the file from the application instance on first use and caches it in a
 * static field, and the getters and the setter all go through it. Each method asks PatchProxy
 * first.
 */
package com.dangdang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FirstProPreferences {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until getPreferences first runs; from then on the same instance is returned every time.
     */
    private static SharedPreferences prefs;

    public static SharedPreferences getPreferences() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 38866, new Class[0], SharedPreferences.class);
        SharedPreferences preferences;
        if(result.isSupported) {
            preferences = (SharedPreferences)result.result;
        } else {
            if(prefs == null) {
                prefs = DDApplication.getInstance().getSharedPreferences("dd_first_pro", Context.MODE_PRIVATE);
            }

            preferences = prefs;
        }

        return preferences;
    }

    public static void setFirstProTag(int tag) {
        if(!PatchProxy.proxy(new Object[]{Integer.valueOf(tag)}, (Object)null, changeQuickRedirect, true, 38867, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // commit writes synchronously on the calling thread, and its boolean result is
            // ignored.
            getPreferences().edit().putInt("first_pro_tag", tag).commit();
        }
    }

    public static int getFirstProTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 38868, new Class[0], Integer.TYPE);
        // Returns -1 when no tag has been stored.
        return result.isSupported?((Integer)result.result).intValue():getPreferences().getInt("first_pro_tag", -1);
    }

    public static long getFirstProTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 38870, new Class[0], Long.TYPE);
        // Returns 0 when no time has been stored.
        return result.isSupported?((Long)result.result).longValue():getPreferences().getLong("first_pro_time", 0L);
    }
}
