/*
 * Gathers device, telephony and connectivity facts through static helpers. Most of them catch
 * Throwable and return a fallback value, while the resource-id lookups throw when a name is
 * missing. getNetworkType2 resolves the default data slot, turns it into a subscription id and
 * asks TelephonyManager through reflection. If that gives nothing, it reads system properties and
 * then the plain network type, and each raw value is folded by networkTypeToClass or
 * networkTypeNameToClass into 0, 2, 3, 4 or 5. getOperator tries CmAuthHelper first, then the
 * reflective operator numeric mapped by toOperatorName. The only mutable shared state is the
 * cached processName.
 */
package cn.jiguang.verifysdk.net;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Arrays;

import org.json.JSONObject;

import cn.jiguang.verifysdk.auth.CmAuthHelper;

public class AndroidUtils {
    private static final String TAG = "AndroidUtils";
    /**
     * Filled by the first lookup in getCurrentProcessName that finds the current pid, then
     * returned directly. There is no locking, so concurrent first calls may both scan and write
     * the same value.
     */
    private static String processName;

    /**
     * 网络类型常量
     */
    private static final int NETWORK_TYPE_NO_NET = 0;
    /**
     * Each class value equals the generation number, so a result of 4 reads as 4G.
     * NETWORK_TYPE_NO_NET (0) covers both no network and anything unrecognised.
     */
    private static final int NETWORK_TYPE_2G = 2;
    private static final int NETWORK_TYPE_3G = 3;
    private static final int NETWORK_TYPE_4G = 4;
    private static final int NETWORK_TYPE_5G = 5;

    /**
     * Maps a TelephonyManager NETWORK_TYPE_* integer to a class constant. For example, 13 gives 4
     * and 20 gives 5. Values 16, 17 and 18 reach the default branch and give 2, 3 and 4. Any other
     * value, including the -1 used elsewhere for failure, gives 0.
     */
    private static int networkTypeToClass(int networkType) {
        Logger2.debug(TAG, "getNetworkClass networkType:" + networkType);

        switch (networkType) {
            case 1: // GPRS
            case 2: // EDGE
            case 4: // CDMA
            case 7: // 1xRTT
            case 11: // IDEN
                // 2G网络
                return NETWORK_TYPE_2G;

            case 3: // UMTS
            case 5: // EVDO_0
            case 6: // EVDO_A
            case 8: // HSDPA
            case 9: // HSUPA
            case 10: // HSPA
            case 12: // EVDO_B
            case 14: // EHRPD
            case 15: // HSPAP
                // 3G网络
                return NETWORK_TYPE_3G;

            case 13: // LTE
            case 19: // LTE_CA
                // 4G网络
                return NETWORK_TYPE_4G;

            case 20: // NR
                // 5G网络
                return NETWORK_TYPE_5G;

            default:
                // 其他特殊情况
                if (networkType == 16) { // NETWORK_TYPE_GSM
                    return NETWORK_TYPE_2G;
                } else if (networkType == 17) { // NETWORK_TYPE_TD_SCDMA
                    return NETWORK_TYPE_3G;
                } else if (networkType == 18) { // NETWORK_TYPE_IWLAN
                    return NETWORK_TYPE_4G;
                }
                // 未知网络类型
                return NETWORK_TYPE_NO_NET;
        }
    }


    /**
     * slotId is the SIM slot from getDefaultDataPhoneId. The hidden static
     * SubscriptionManager.getSubId(int) returns every subscription id in that slot, and the first
     * one is used: slot 1 returning [3] yields 3. A negative slot, an empty or null array, or any
     * reflection failure leaves -1, and then the default data subscription is used instead.
     */
    static int getSubscriptionId(Context context, int slotId) {
        int subId = -1;
        if (slotId >= 0) {
            try {
                Class<?> cls = Class.forName("android.telephony.SubscriptionManager");
                Method mtd1 = cls.getDeclaredMethod("getSubId", Integer.TYPE);
                mtd1.setAccessible(true);
                // The receiver is null because getSubId is static.
                int[] subids = (int[]) mtd1.invoke(null, slotId);
                Logger2.debug(TAG, "subids = " + Arrays.toString(subids));
                if (subids.length > 0) {
                    subId = subids[0];
                } else {
                    subId = -1;
                }
                Logger2.debug(TAG, "getsubid mtd1  subid = " + subId);
            } catch (Throwable th) {
                Logger2.warn(TAG, "getSubId error:" + th);
            }
        }
        if (subId == -1) {
            subId = getDefaultSubId(context);
        }
        return subId;
    }

    /**
     * getIdentifier returns 0 for an unknown name, and 0 is never a valid resource id. Exceptions
     * are turned into 0 as well, so callers have one value meaning missing.
     */
    private static int getResourceIdentifier(Context context, String name, String type) {
        int result = 0;
        try {
            result = context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Throwable t) {
            // ignore
        }
        return result;
    }

    /**
     * Turns the 0 sentinel into Resources.NotFoundException, so callers get either a usable id or
     * an exception, never 0.
     */
    public static int getDrawableId(Context context, String drawableName) {
        int drawableId = getResourceIdentifier(context, drawableName, "drawable");
        if (drawableId == 0) {
            throw new Resources.NotFoundException(drawableName);
        }
        return drawableId;
    }

    public static int getAnimId(Context context, String name) {
        int animId = getResourceIdentifier(context, name, "anim");
        if (animId == 0) {
            throw new Resources.NotFoundException(name);
        }
        return animId;
    }

    /**
     * 通过反射，获取运营商Name
     *
     * @param context        the 上下文
     * @param defaultOperate the 默认值
     */
    public static String getOperatorName(Context context, String defaultOperate) {
        // Three stages, each used only while the previous one left the name empty: the hidden
        // getNetworkOperatorForPhone for the default data slot, then the public
        // getNetworkOperator, then defaultOperate. The result can be null when defaultOperate is
        // null.
        String opname = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The call passes false, so only the hidden getDefaultDataPhoneId path is tried. The
            // boxed result is unboxed for the -1 comparison.
            Integer subId = getDefaultDataPhoneId(context, false);
            if (tm != null && subId != -1) {
                Class c = Class.forName("android.telephony.TelephonyManager");
                Method mtd = c.getDeclaredMethod("getNetworkOperatorForPhone", int.class);
                mtd.setAccessible(true);
                opname = (String) mtd.invoke(tm, subId);
            }
        } catch (Throwable e) {
            Logger2.error(TAG, "getOperator error:" + e);
        }
        if (TextUtils.isEmpty(opname)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    opname = tm.getNetworkOperator();
                }
            } catch (Throwable th) {
                // ignore
            }
        }
        if (TextUtils.isEmpty(opname)) {
            opname = defaultOperate;
        }
        return opname;
    }

    /**
     * Turns a numeric operator string into one of three short codes by prefix. A value starting
     * with 46001 yields "CU". A value matching no prefix is returned unchanged, and null or empty
     * gives null. So callers can receive a short code, a raw numeric string or null.
     */
    private static String toOperatorName(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (str.startsWith("46000") || str.startsWith("46002") || str.startsWith("46007") || str.startsWith("46008") || str.startsWith("46004")) {
            return "CM";
        }
        if (str.startsWith("46001") || str.startsWith("46006") || str.startsWith("46009")) {
            return "CU";
        }
        if (str.startsWith("46003") || str.startsWith("46005") || str.startsWith("46011")) {
            return "CT";
        }
        return str;
    }

    /**
     * Integer.toHexString sign-extends a negative byte, so -1 gives "ffffffff"; only the last two
     * characters are kept, giving "FF". A value below 16 gives a single digit and is padded, so 10
     * gives "0A". The bytes {10, -1} produce "0A:FF", and an empty array produces "".
     */
    private static String bytesToHexColon(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i]);
            int length = hexString.length();
            if (length == 1) {
                hexString = "0" + hexString;
            }
            if (length > 2) {
                hexString = hexString.substring(length - 2, length);
            }
            sb.append(hexString.toUpperCase());
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    /**
     * 设置WebSettings的信息
     *
     * @param webSettings the setting
     */
    public static void configureWebSettings(WebSettings webSettings) {
        // Nothing here is caught, so a null WebSettings throws a NullPointerException. Caching is
        // disabled and form data and passwords are not saved.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // setDisplayZoomControls only exists from API 11. Pinch zoom stays on while the on-screen
        // buttons are hidden.
        if (Build.VERSION.SDK_INT >= 11) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
    }

    /**
     * fix WebView Security
     */
    public static void fixWebViewSecurity(WebView webView) {
        // removeJavascriptInterface exists from API 11 and setMixedContentMode from API 21, hence
        // the separate version gates. Any failure is only logged, so the WebView keeps whatever
        // state it reached.
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
            if (Build.VERSION.SDK_INT >= 21) {
                WebSettings settings = webView.getSettings();
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (Throwable e) {
            Logger2.warn(TAG, "fixSecure failed, error:" + e);
        }
    }

    /**
     * 是否是华为设备
     */
    static boolean isHuaweiDevice() {
        // equalsIgnoreCase returns false for a null Build.BRAND, so a missing brand counts as not
        // Huawei.
        return "huawei".equalsIgnoreCase(Build.BRAND);
    }


    /**
     * 是否有网络连接
     *
     * @param context the 上下文
     */
    public static boolean isNetworkConnected(Context context) {
        // A null ConnectivityManager or any other failure makes the result false rather than
        // throwing.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Throwable e) {
            // ignore
        }
        return false;
    }

    /**
     * 是否有能够响应该 Activity 的组件
     *
     * @param context the 上下文
     */
    public static boolean hasResolvingActivity(Context context, Class<?> cls) {
        // The initial true is always overwritten. The result is true only when the package manager
        // lists at least one activity for the explicit intent, and false when the query throws.
        boolean result = true;
        try {
            result = !context.getPackageManager().queryIntentActivities(new Intent(context, cls), 0).isEmpty();
        } catch (Throwable t) {
            Logger2.info(TAG, "hasActivityResolves error:" + t.getMessage());
            result = false;
        }
        return result;
    }

    /**
     * 判断移动网络是否可用
     *
     * @return true 表示移动网络可用, false 页表示不可用
     */
    public static boolean isMobileDataEnabled(Context context, boolean strict) {
        // Reads the hidden ConnectivityManager.getMobileDataEnabled through reflection. In strict
        // mode it must also agree with isMobileDataEnabledStrict.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            Method method2 = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            method2.setAccessible(true);
            boolean booleanValue = ((Boolean) method2.invoke(connectivityManager)).booleanValue();
            Logger2.notice(TAG, "is mobile data enabled . = " + booleanValue);

            if (strict) {
                boolean isMobileDataEnabledStrict = isMobileDataEnabledStrict(context);
                return booleanValue && isMobileDataEnabledStrict;
            }
            return booleanValue;
        } catch (Throwable th) {
            Logger2.info(TAG, "isMobileEnableReflex " + th.getMessage(), th);
        }
        // 异常情况下的默认返回值
        return !strict;
    }


    /**
     * 判断是否开启飞行模式
     *
     * @return 返回true 表示开启了，false代表未开启了飞行模式
     */
    public static boolean isAirplaneModeOn(Context context) {
        // Starts at true and is cleared only after the setting is read and found not equal to 1.
        // If reading throws, the method reports airplane mode as on.
        boolean enabled = true;
        try {
            if (Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 1) {
                enabled = false;
            }
        } catch (Throwable th) {
            Logger2.info(TAG, "IsAirModeOn error:" + th.getMessage());
        }
        return enabled;
    }

    /**
     * 获取包签名的 md5 值
     */
    public static String getAppSignatureMd5(Context context) {
        String str = "";
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, and only the first signature is hashed.
            Signature signature = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0];
            // The MD5 digest is 16 bytes, which bytesToHexColon renders as 47 characters with
            // colons. Stripping the colons and lowercasing leaves 32 lowercase hex characters. Any
            // failure yields "".
            str = bytesToHexColon(MessageDigest.getInstance("MD5").digest(signature.toByteArray())).replace(":", "").toLowerCase();
        } catch (Throwable th) {
            Logger2.error(TAG, "get App Sign error :" + th);
            str = "";
        }
        return str;
    }

    /**
     * Maps the operatorType field of the JSON from CmAuthHelper.getNetworkType: "1" gives CM, "2"
     * gives CU and "3" gives CT. A missing helper, a null JSON, any other value or an exception
     * all give "UNKNOWN".
     */
    private static String getOperatorFromCM(Context context) {
        try {
            CmAuthHelper instance = CmAuthHelper.getInstance(context);
            if (instance != null) {
                JSONObject networkType = instance.getNetworkType(context);
                if (networkType != null) {
                    switch (networkType.optString("operatorType")) {
                        case "1":
                            return "CM";
                        case "2":
                            return "CU";
                        case "3":
                            return "CT";
                    }
                }
            }
        } catch (Throwable th) {
            Logger2.error(TAG, "getOperatorFromCM error:" + th);
        }
        return "UNKNOWN";
    }

    /**
     * 获取手机连接 wifi 的运营商信息
     *
     * @param context the 上下文
     */
    public static String getOperator(Context context) {
        // Returns the helper's code when it recognises the operator. Otherwise it returns the
        // reflective result, which may be a short code, a raw numeric operator string or null, so
        // callers must handle null. "UNKNOWN" comes back only if an exception reaches the outer
        // catch.
        String netOperator = "UNKNOWN";
        try {
            netOperator = getOperatorFromCM(context);
            Logger2.debug(TAG, "[getOperatorFromCM] netOperator = " + netOperator);
            if ("UNKNOWN".equals(netOperator)) {
                String operatorReflex = getOperatorReflex(context);
                if (operatorReflex != null) {
                    return operatorReflex;
                }
                return null;
            }
        } catch (Throwable th) {
            Logger2.error(TAG, "getNetOperator error:" + th);
        }
        return netOperator;
    }


    private static String getOperatorReflex(Context context) {
        try {
            // A null default lets an empty lookup come through as null, which toOperatorName also
            // maps to null.
            String netOperatorForPhone = getOperatorName(context, null);
            netOperatorForPhone = toOperatorName(netOperatorForPhone);
            return netOperatorForPhone;
        } catch (Throwable th) {
            Logger2.error(TAG, "getNetOperatorReflex error:" + th);
            return null;
        }
    }


    private static boolean hasPermission(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED. This checks whether the permission is granted to
        // this package.
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == 0;
    }

    /**
     * 获取网络类型
     *
     * @param context the 上下文
     * @return int ：
     * </br>{@link #NETWORK_TYPE_NO_NET} : 未知或无网络
     * </br>{@link #NETWORK_TYPE_2G} : 2G网络
     * </br>{@link #NETWORK_TYPE_3G} : 3G网络
     * </br>{@link #NETWORK_TYPE_4G} : 4G网络
     * </br>{@link #NETWORK_TYPE_5G} : 5G网络
     */
    public static int getNetworkType2(Context context) {
        // Up to three sources are tried, each only while the class is still 0. First, with
        // READ_PHONE_STATE, the hidden per-subscription network type is read. Next come the
        // gsm.network.type properties indexed by slot, and last the default
        // TelephonyManager.getNetworkType. For example, without the permission on slot 1 with
        // properties "LTE" and "NR", step two picks "NR" and returns 5.
        int netType = NETWORK_TYPE_NO_NET;
        boolean hasPermission = hasPermission(context, Manifest.permission.READ_PHONE_STATE);

        // Looked up even without the permission because the property stage also needs the slot.
        // The Integer is unboxed in the comparisons below.
        Integer dataPhoneId = AndroidUtils.getDefaultDataPhoneId(context, hasPermission);

        try {
            if (hasPermission) {
                int subId = getSubscriptionId(context, dataPhoneId);

                int rawNetworkType = getNetworkTypeForSub(context, subId);

                netType = networkTypeToClass(rawNetworkType);
            }
            // 若还是无网络, 尝试另外一种方式
            if (netType == NETWORK_TYPE_NO_NET && dataPhoneId >= 0) {
                netType = getNetworkClassFromProp(context, dataPhoneId);
            }

            // 若还是无网络, 尝试另外一种方式
            if (netType == NETWORK_TYPE_NO_NET) {
                int rawNetType = getRawNetworkType(context);
                netType = networkTypeToClass(rawNetType);
            }
        } catch (Throwable th) {
            Logger2.info(TAG, "[getNetworkType] error . " + th.getMessage(), th);
            netType = NETWORK_TYPE_NO_NET;
        }
        return netType;
    }


    // 双卡系统，订阅设备是android 5.1以上才有
    private final static int SUBSCRIPTION_SERVICES = 22;


    /**
     * Calls the hidden TelephonyManager.getNetworkType(int subId). A subId of -1 or any reflection
     * failure returns -1, which networkTypeToClass maps to 0.
     */
    private static int getNetworkTypeForSub(Context context, int subId) {
        int networkType = -1; // 默认为-1，表示未知或无网络

        if (subId != -1) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                Class<?> telephonyManagerClass = Class.forName("android.telephony.TelephonyManager");
                Method getNetworkTypeMethod = telephonyManagerClass.getDeclaredMethod("getNetworkType", int.class);
                getNetworkTypeMethod.setAccessible(true);
                networkType = (int) getNetworkTypeMethod.invoke(tm, subId);
            } catch (Throwable th) {
                Logger2.error(TAG, "getNetOperatorReflex error:" + th);
            }
        }

        return networkType;
    }

    /**
     * 进程名称
     */
    public static String getCurrentProcessName(Context context) {
        // Scans the running app processes for this pid and caches the matching name. A null
        // context, a missing match or a null process list, whose iteration throws and is caught,
        // all return the cached value, which is null until a scan succeeds.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            ActivityManager manager = null;
            if (context != null) {
                manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            }
            if (manager != null) {
                int myPid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                    if (processInfo.pid == myPid) {
                        processName = processInfo.processName;
                        break;
                    }
                }
            }
        } catch (Throwable th) {
            Logger2.unexpected(TAG, "#unexcepted - getCurProcessName failed:" + th.getMessage());
        }

        return processName;
    }

    /**
     * 获取app图标 Drawable
     */
    public static synchronized Drawable getAppIcon(Context context) {
        // Synchronized on the class. It returns null when the package or its icon cannot be read.
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return packageManager.getApplicationIcon(applicationInfo);
        } catch (Throwable th) {
            Logger2.warn(TAG, "getAppIconDrawable error e:" + th);
            return null;
        }
    }

    /**
     * subId here is the slot index passed from getNetworkType2. The values for both SIMs are
     * joined with a comma and the entry at the slot is chosen. For example, "LTE" and "NR" give
     * "LTE,NR", so slot 1 yields "NR" and class 5, while slot 2 finds no entry and yields 0.
     */
    private static int getNetworkClassFromProp(Context context, int subId) {
        int res = NETWORK_TYPE_NO_NET;

        if (subId >= 0) {
            try {
                String networkType = getSystemProperty(context, "gsm.network.type");
                // 支持双卡
                String property2 = getSystemProperty(context, "gsm.network.type.2");
                if (!TextUtils.isEmpty(property2)) {
                    networkType = networkType + "," + property2;
                }

                Logger2.info(TAG, "[getNetworkClassFromProp] gsm network type. " + networkType + " slot id = " + subId);

                String[] split = TextUtils.isEmpty(networkType) ? null : networkType.split(",");
                if (split != null && split.length > subId) {
                    // 注意使用第几个卡的信息
                    networkType = split[subId];
                } else {
                    networkType = null;
                }

                res = networkTypeNameToClass(networkType);
            } catch (Throwable th) {
                Logger2.info(TAG, "[getNetworkClassFromProp] error . " + th.getMessage(), th);
            }
        }
        return res;
    }

    /**
     * Calls the hidden static android.os.SystemProperties.get(String) through the context's class
     * loader; the class object passed as receiver is ignored for a static method. Any failure
     * returns "".
     */
    public static String getSystemProperty(Context context, String key) {
        String str = "";
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> cls = classLoader.loadClass("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class);
            return (String) method.invoke(cls, new String(key));
        } catch (Throwable e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Classifies a property value by case-insensitive substring, so the order of tests decides
     * overlaps. "td_scdma" contains "cdma" but reaches the 3G test for "scdma" first, and "hspa+"
     * matches "hspa" and gives 3. Empty and unmatched names give 0.
     */
    private static int networkTypeNameToClass(String networkTypeName) {
        int networkTypeClass = 0;
        Logger2.debug(TAG, "getNetworkClass networkTypeName:" + networkTypeName);

        if (TextUtils.isEmpty(networkTypeName)) {
            return networkTypeClass;
        }
        networkTypeName = networkTypeName.toLowerCase();
        if (networkTypeName.contains("lte") || networkTypeName.contains("iwlan")) {
            // network_type_lte = 13，IWLAN = 18，这两种都是4G网络
            networkTypeClass = NETWORK_TYPE_4G;
        } else if (networkTypeName.contains("nr")) {
            // 5G网络
            networkTypeClass = NETWORK_TYPE_5G;
        } else if (networkTypeName.contains("unknown")) {
            // 未知或无网络
            networkTypeClass = NETWORK_TYPE_NO_NET;
        } else if (networkTypeName.contains("umts") || networkTypeName.contains("evdo") ||
                networkTypeName.contains("hsdpa") || networkTypeName.contains("hsupa") || networkTypeName.contains("hspa") ||
                networkTypeName.contains("ehrpd") || networkTypeName.contains("scdma")) {
            networkTypeClass = NETWORK_TYPE_3G;
        } else if (networkTypeName.contains("gprs") || networkTypeName.contains("edge") || networkTypeName.contains("cdma") ||
                networkTypeName.contains("1xrtt") || networkTypeName.contains("iden")) {
            networkTypeClass = NETWORK_TYPE_2G;
        }

        return networkTypeClass;
    }


    /**
     * Uses the public TelephonyManager.getNetworkType for the default subscription. A null manager
     * or any failure yields -1, which networkTypeToClass maps to 0.
     */
    private static int getRawNetworkType(Context context) {
        int rawNetwork = -1;
        try {
            final TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            rawNetwork = tm.getNetworkType();
        } catch (Throwable th) {
            Logger2.error(TAG, "get getNetworkType error :" + th);
            rawNetwork = -1;
        }
        return rawNetwork;
    }

    /**
     * First tries the static SubscriptionManager.getDefaultDataSubscriptionId. From API 22 it also
     * tries the instance getDefaultDataSubId, but that value is used only while the first try left
     * -1. Each attempt catches its own failure, and if both fail the result is -1.
     */
    private static int getDefaultSubId(Context context) {
        int subId = -1;
        try {
            Class<?> cls = Class.forName("android.telephony.SubscriptionManager");
            Method mtd2 = cls.getDeclaredMethod("getDefaultDataSubscriptionId");
            mtd2.setAccessible(true);
            subId = (int) mtd2.invoke(null);
            Logger2.debug(TAG, "getsubid mtd2 subid = " + subId);
        } catch (Throwable th) {
            Logger2.warn(TAG, "getSubId error:" + th);

        }
        try {
            if (Build.VERSION.SDK_INT >= 22) {
                SubscriptionManager from = SubscriptionManager.from(context.getApplicationContext());
                Method getDefaultDataSubId = from.getClass().getMethod("getDefaultDataSubId");
                // This invocation only feeds the log and runs even when the first attempt
                // succeeded.
                Logger2.debug(TAG, "subid = " + getDefaultDataSubId.invoke(from));
                if (subId == -1) {
                    subId = (int) getDefaultDataSubId.invoke(from);
                }
            }
        } catch (Throwable th) {
            Logger2.warn(TAG, "getSubId error:" + th);
        }
        return subId;
    }


    /**
     * True only when the default SIM state is SIM_STATE_READY and the mobile_data setting equals
     * 1. A missing setting defaults to 0, which gives false.
     */
    private static boolean isMobileDataEnabledStrict(Context context) {
        boolean res = false;
        try {
            TelephonyManager telMag = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telMag != null && telMag.getSimState() == TelephonyManager.SIM_STATE_READY) {
                // API 17 起 mobile_data 位于 Settings.Global
                if (Build.VERSION.SDK_INT >= 17) {
                    res = Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
                } else {
                    res = Settings.Secure.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
                }
            }
        } catch (Throwable th) {
            Logger2.info(TAG, "isMobileDataEnabledStrict error . " + th, th);
        }
        Logger2.notice(TAG, " is mobile data enabled strict = " + res);

        return res;
    }


    /**
     * 判断是否是wifi网络
     */
    public static boolean isWifiNetwork(Context context) {
        // True only when the active network exists and has type TYPE_WIFI. No active network, any
        // other type or an error gives false.
        boolean res = false;

        try {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetInfo2 = connMgr.getActiveNetworkInfo();
            res = activeNetInfo2 != null
                    && activeNetInfo2.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Throwable th) {
            Logger2.error(TAG, "isWifiNetwork error:" + th);
        }

        return res;
    }

    /**
     * 判断是否是移动网络
     */
    public static boolean isMobileNetwork(Context context) {
        // TYPE_MOBILE counterpart of isWifiNetwork. Both can be false at once, for example with no
        // active network or another network type.
        boolean res = false;

        try {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetInfo2 = connMgr.getActiveNetworkInfo();
            res = activeNetInfo2 != null && activeNetInfo2.getType() == ConnectivityManager.TYPE_MOBILE;

        } catch (Throwable th) {
            Logger2.error(TAG, "isMobileNetwork error:" + th);
        }

        return res;
    }


    /**
     * Returns false for every context.
     */
    public static boolean isTestMode(Context context) {
        return false;
    }

    /**
     * 是否有sim卡
     * @return true 表示有sim 卡，false 表示没有
     */
    public static boolean hasSimCard(Context context) {
        // Checks system properties first: any slot state other than ABSENT or NOT_READY means a
        // card. For example, "ABSENT,READY" returns true at the second entry.
        boolean hasSim = true;
        try {
            // 先 通过系统属性判断
            String simSta = AndroidUtils.getSystemProperty(context, "gsm.sim.state");

            String simSta2 = AndroidUtils.getSystemProperty(context, "gsm.sim.state.2");
            if (!TextUtils.isEmpty(simSta2)) {
                simSta = simSta + "," + simSta2;
            }
            Logger2.info(TAG, "[hasSimCard] sim states. " + simSta);

            String[] split = TextUtils.isEmpty(simSta) ? null : simSta.split(",");

            if (split != null) {
                for (String sim : split) {
                    if (!"ABSENT".equalsIgnoreCase(sim) && !"NOT_READY".equalsIgnoreCase(sim)) {
                        return true;
                    }
                }
            }

            // 通过 TelephonyManager
            int simState = getSimStateForSlot(context, 0);
            int simState2 = getSimStateForSlot(context, 1);
            if (simState != TelephonyManager.SIM_STATE_ABSENT || simState2 != TelephonyManager.SIM_STATE_ABSENT) {
                return true;
            }
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            simState = manager.getSimState();
            Logger2.info(TAG, "[hasSimCard] sim states. " + simState);
            // Only an explicit SIM_STATE_ABSENT from the default getSimState clears the initial
            // true. An exception anywhere leaves the answer as true.
            if (simState == TelephonyManager.SIM_STATE_ABSENT) {
                hasSim = false;
            }
        } catch (Throwable th) {
            Logger2.info(TAG, "hasSimCard error:" + th.getMessage());
        }

        return hasSim;
    }

    /**
     * Returns the per-slot SIM state through the hidden TelephonyManager.getSimState(int).
     */
    private static int getSimStateForSlot(Context context, int slotIndex) {
        int invoke;
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method mtdGetSimState = TelephonyManager.class.getDeclaredMethod("getSimState", int.class);
            mtdGetSimState.setAccessible(true);
            invoke = (int) mtdGetSimState.invoke(telephony, slotIndex);
        } catch (Throwable th) {
            Logger2.warn(TAG, th.getMessage());
            // 1 is TelephonyManager.SIM_STATE_ABSENT, so a failure reads as no card in that slot.
            invoke = 1;
        }
        return invoke;
    }

    /**
     * Returns the SIM slot index of the default data subscription, or -1 below API 22 or when
     * nothing resolves. With the permission, the slot comes from getDefaultDataSubscriptionInfo;
     * the hidden getDefaultDataPhoneId is tried only while the index is still negative.
     */
    public static Integer getDefaultDataPhoneId(Context context, boolean withPermission) {
        int i = -1;
        try {
            if (Build.VERSION.SDK_INT >= SUBSCRIPTION_SERVICES) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context.getApplicationContext());

                if (withPermission) {
                    // 系统方法可能返回 null
                    try {
                        SubscriptionInfo info = (SubscriptionInfo) subscriptionManager.getClass()
                                .getMethod("getDefaultDataSubscriptionInfo").invoke(subscriptionManager);
                        if (info != null) {
                            i = info.getSimSlotIndex();
                        }
                    } catch (Throwable th) {
                        Logger2.warn(TAG, "getDefaultDataSubscriptionInfo error . :" + th);
                    }
                }

                if (i < 0) {
                    Method method = subscriptionManager.getClass().getMethod("getDefaultDataPhoneId");
                    if (method != null) {
                        i = (int) method.invoke(subscriptionManager);
                        // Invokes the method a second time just to log the slot.
                        Logger2.verbose(TAG, "slot id is :" + ((int) method.invoke(subscriptionManager)));
                    }
                }
            }
        } catch (Throwable th) {
            Logger2.warn(TAG, "getDefaultDataPhoneId error e2:" + th);
        }
        Logger2.debug(TAG, "getDefaultDataPhoneId is :" + i);
        return i;
    }

}
