/*
 * Reads and writes two values in a private SharedPreferences file named "dd_first_pro". The file
 * is opened lazily from the application instance on first use and cached in a static field. Each
 * accessor first lets the patch redirect return its own result before the file is touched.
 */
package com.dangdang.utils;

import android.content.SharedPreferences;

import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FirstProPrefs {
    public static ChangeQuickRedirect patchRedirect;
    private static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33502, new Class[0], SharedPreferences.class);
        if (result.isSupported) {
            return (SharedPreferences) result.result;
        }
        if (prefs == null) {
            // Mode 0 is Context.MODE_PRIVATE; the handle is kept for every later call.
            prefs = DDApplication.getInstance().getSharedPreferences("dd_first_pro", 0);
        }
        return prefs;
    }

    public static void setFirstProTag(int firstProTag) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(firstProTag)}, null, patchRedirect, true, 33503, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // commit() writes to disk synchronously on the calling thread, and its boolean result is
        // ignored.
        getPrefs().edit().putInt("first_pro_tag", firstProTag).commit();
    }

    public static int getFirstProTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33504, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Returns -1 when no tag has been stored.
        return getPrefs().getInt("first_pro_tag", -1);
    }

    public static long getFirstProTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33506, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Returns 0 when no time has been stored under "first_pro_time".
        return getPrefs().getLong("first_pro_time", 0);
    }
}
