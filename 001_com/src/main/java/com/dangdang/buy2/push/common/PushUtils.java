/*
 * Helps the Huawei engine decide whether it can run, by detecting an EMUI device and reading the
 * Huawei Mobile Services version from the app's own manifest. isEmuiDevice reads an EMUI system
 * property. getHmsVersionCode turns a dotted version string into a single integer. Each method
 * first asks the Robust patch hook held in redirect, and a supported patch result replaces the
 * method body. Missing values and lookup failures give false or 0.
 */
package com.dangdang.buy2.push.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Pattern;

public final class PushUtils {
    public static ChangeQuickRedirect redirect;

    /**
     * Reads ro.build.hw_emui_api_level through the hidden android.os.SystemProperties.get by
     * reflection. An empty value or any Throwable, such as a missing class or an unparsable
     * number, becomes level 0. Only levels above 9 count: "10" returns true, while "9", "" or a
     * device without the property returns false.
     */
    public static boolean isEmuiDevice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, redirect, true, 18553, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        int apiLevel;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            String emuiApiLevelString = (String) systemProperties.getDeclaredMethod("get", new Class[]{String.class}).invoke(systemProperties, new Object[]{"ro.build.hw_emui_api_level"});
            if (TextUtils.isEmpty(emuiApiLevelString)) {
                apiLevel = 0;
            } else {
                apiLevel = Integer.parseInt(emuiApiLevelString);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            apiLevel = 0;
        }
        if (apiLevel > 9) {
            return true;
        }
        return false;
    }

    public static int getHmsVersionCode(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, redirect, true, 18559, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return 0;
        }
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it info.metaData would be null and
            // the method would return 0.
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), 128);
            if (info == null || info.metaData == null) {
                return 0;
            }
            Object val = info.metaData.get("com.huawei.hms.version");
            if (val == null) {
                return 0;
            }
            String valueStr = String.valueOf(val);
            if (TextUtils.isEmpty(valueStr)) {
                return 0;
            }
            // Two further patch hooks let a patch supply the parsed code outright, or decide the
            // format check on the next step.
            PatchProxyResult parseResult = PatchProxy.proxy(new Object[]{valueStr}, null, redirect, true, 18560, new Class[]{String.class}, Integer.TYPE);
            if (parseResult.isSupported) {
                return ((Integer) parseResult.result).intValue();
            }
            PatchProxyResult formatResult = PatchProxy.proxy(new Object[]{valueStr}, null, redirect, true, 18561, new Class[]{String.class}, Boolean.TYPE);
            // Without a patch, the value must match one of two patterns: three groups of one or
            // two digits, or four groups whose last group has up to three digits. Anything else
            // returns 0.
            if (formatResult.isSupported ? ((Boolean) formatResult.result).booleanValue() : Pattern.compile("(^([0-9]{1,2}.){2}[0-9]{1,2}$)|(^([0-9]{1,2}.){3}[0-9]{1,3}$)").matcher(valueStr).find()) {
                String[] split = valueStr.split("\\.");
                if (split.length < 3) {
                    return 0;
                }
                int versionCode = (Integer.parseInt(split[0]) * 10000000) + (Integer.parseInt(split[1]) * 100000) + (Integer.parseInt(split[2]) * 1000);
                if (split.length == 4) {
                    return versionCode + Integer.parseInt(split[3]);
                }
                return versionCode;
            } else {
                return 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
