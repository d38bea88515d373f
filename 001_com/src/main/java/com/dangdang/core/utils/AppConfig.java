/*
 * Reads app settings from the config.properties asset and keeps each one in a static string field,
 * so once a setting is read as non-empty its getter no longer touches the asset. Each getter
 * returns its field when it is not empty; otherwise it calls readConfigValue and stores the
 * result. Boolean flags are parsed with Boolean.valueOf, so only a case-insensitive "true" counts
 * as true. init fills all the fields in one pass. Every method first offers the call to PatchProxy
 * and returns the patched result when it reports isSupported.
 */
package com.dangdang.core.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class AppConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * An empty string means the flag has not been read yet. Because the field is public, assigning
     * it from outside changes what isDebug returns without the asset being read.
     */
    public static String debugFlag = "";
    /** Whether the platform decodes WebP; set at startup, read when image URLs are built. */
    public static boolean supportWebp;

    private static String cachedValue = "";
    private static String saveLogFlag = "";   //是否保存日志
    private static String printLoggerFlag = "";   //是否打印日志
    private static String userClient = "";   //userClient参数
    private static String clientScheme = "";   //clientScheme参数

    private static String loggingEnabled = "false"; //是否允许打开日志开关

    /**
     * Call this early with a live context. readConfigValue returns "" for a null context, which
     * leaves a field empty, so callers that later pass null only get values loaded here.
     */
    public static void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25156, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        isDebug(context);
        isSaveLog(context);
        isPrintLogger(context);
        getUserClient(context);
        getClientScheme(context);
    }

    public static boolean isDebug(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25157, new Class[]{Context.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // A null from readConfigValue also passes this check, so a missing key or a failed read is
        // remembered and parsed as false.
        if (!"".equals(debugFlag)) {
            return Boolean.valueOf(debugFlag);
        }
        debugFlag = readConfigValue(context, "IS_DEBUG");
        // Only an explicit "false" in the asset clears a logging switch turned on earlier by
        // setLoggingEnabled; a missing key leaves the switch unchanged.
        if ("false".equals(debugFlag)) {
            loggingEnabled = "false";
        }
        return Boolean.valueOf(debugFlag);
    }

    public static boolean isSaveLog(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25158, new Class[]{Context.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        if (!"".equals(saveLogFlag)) {
            return Boolean.valueOf(saveLogFlag);
        }
        saveLogFlag = readConfigValue(context, "IS_SAVE_LOG");
        // Unlike the other flags, saving logs defaults to on: a value that
        // CommonUtils.isEmptyString reports empty becomes "true" and is then kept.
        if (CommonUtils.isEmptyString(saveLogFlag)) {
            saveLogFlag = "true";
        }
        return Boolean.valueOf(saveLogFlag);
    }

    public static boolean isPrintLogger(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25159, new Class[]{Context.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        if (!"".equals(printLoggerFlag)) {
            return Boolean.valueOf(printLoggerFlag);
        }
        // No default is applied here, so a missing key yields null, which is kept as in isDebug
        // and parsed as false.
        printLoggerFlag = readConfigValue(context, "IS_PRINT_LOGGER");
        return Boolean.valueOf(printLoggerFlag);
    }

    public static String getUserClient(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25160, new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (!"".equals(userClient)) {
            return userClient;
        }
        userClient = readConfigValue(context, "USER_CLIENT");
        return userClient;
    }

    public static String getClientScheme(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25161, new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (!"".equals(clientScheme)) {
            return clientScheme;
        }
        clientScheme = readConfigValue(context, "CLIENT_SCHEME");
        return clientScheme;
    }

    public static boolean isLoggingEnabled(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25162, new Class[]{Context.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // This value is not read from the asset. It starts as "false" and changes only through
        // setLoggingEnabled or the reset in isDebug.
        return Boolean.valueOf(loggingEnabled);
    }

    public static void setLoggingEnabled(Context context, boolean enabled) {
        if (PatchProxy.proxy(new Object[]{context, enabled ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 25163, new Class[]{Context.class, boolean.class}, void.class).isSupported) {
            return;
        }
        loggingEnabled = String.valueOf(enabled);
    }

    /**
     * Opens and parses the whole asset on every call and returns the trimmed value, so "IS_DEBUG=
     * true " gives "true". It returns "" for a null context, and null when the key is absent or
     * the asset cannot be opened or parsed. The stream is closed in finally in every case.
     */
    private static String readConfigValue(Context context, String name) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, name}, null, changeQuickRedirect, true, 25164, new Class[]{Context.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        Properties properties = new Properties();
        if (context == null) {
            return "";
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("config.properties");
            properties.load(inputStream);
            String value = properties.getProperty(name);
            return value != null ? value.trim() : value;
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }
}
