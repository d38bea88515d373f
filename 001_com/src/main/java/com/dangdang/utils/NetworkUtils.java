/*
 * Static helpers for network requests and device state. buildQueryString turns a parameter map
 * into a query string. getNetworkType and the availability checks classify the active connection,
 * and getCarrierName guesses the carrier from SIM identifiers by prefix. The remaining methods
 * hand off to AppConfig, AppPreferences, DataHelper or a private preferences file. The text debug
 * flags keep their "false" defaults until init copies the build's debug setting into them.
 */
package com.dangdang.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.DeviceIdentifier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public final class NetworkUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Joins entries in the map's own iteration order as key=value pairs separated by &, skipping
     * the droid_action and droid_domain keys. An entry with an empty key contributes its value
     * alone, and a null or empty value gives key= with nothing after it. A null or empty map
     * yields null, not "". Example: {a=1, pageid=x y} in that order gives a=1&pageid=x+y.
     */
    public static String buildQueryString(Map<String, String> params) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 33544, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (params != null && !params.isEmpty()) {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            StringBuilder queryBuilder = new StringBuilder();
            boolean isFirst = true;

            for (Map.Entry<String, String> entry : entries) {
                if (!entry.getKey().equals("droid_action") && !entry.getKey().equals("droid_domain")) {
                    // isFirst turns false only for entries actually written, so skipped keys never
                    // leave a leading or doubled &.
                    if (!isFirst) {
                        queryBuilder.append("&");
                    }

                    isFirst = false;
                    if (TextUtils.isEmpty(entry.getKey())) {
                        queryBuilder.append(entry.getValue());
                    } else {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        queryBuilder.append(key).append("=");
                        // A patch may decide which keys get encoded. Otherwise only pageid and
                        // voice_content values are URL-encoded, and every other value is appended
                        // raw.
                        PatchProxyResult encodeResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 33545, new Class[]{String.class}, Boolean.TYPE);
                        if ((encodeResult.isSupported ? (Boolean) encodeResult.result : "pageid".equals(key) || "voice_content".equals(key)) && !TextUtils.isEmpty(value)) {
                            value = URLEncoder.encode(value);
                        }

                        // Without this step, a null value would be appended as the text null.
                        if (TextUtils.isEmpty(value)) {
                            value = "";
                        }

                        queryBuilder.append(value);
                    }
                }
            }

            return queryBuilder.toString();
        } else {
            return null;
        }
    }

    /**
     * Returns WIFI, 2G, 3G or 4G, or the mobile subtype name when it falls outside those groups.
     * An empty string comes back for a null context, for no connected network, or for a connected
     * type that is neither Wi-Fi nor mobile.
     */
    public static String getNetworkType(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 33546, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (context == null) {
            return "";
        } else {
            String networkType = "";
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = "WIFI";
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Set first so the default branch can test the name and, when it matches none
                    // of the three listed 3G names, return it unchanged.
                    networkType = networkInfo.getSubtypeName();
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            networkType = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case 6:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            networkType = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkType = "4G";
                            break;
                        default:
                            if (networkType.equalsIgnoreCase("TD-SCDMA") || networkType.equalsIgnoreCase("WCDMA") || networkType.equalsIgnoreCase("CDMA2000")) {
                                networkType = "3G";
                            }
                    }
                }
            }

            return networkType;
        }
    }

    /**
     * Tries the IMSI first and falls back to the SIM serial. Returns "unknown" when
     * neither is present, no prefix matches, or anything throws before a match.
     */
    public static String getCarrierName(Context context) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 33547, new Class[]{Context.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		} else {
			String carrier = "unknown";

			try {
				// The IMSI decides whenever it is present. An IMSI that matches no prefix still
				// returns unknown, and the SIM serial is not tried.
				String imsi = DeviceIdentifier.getImsi(context);
				if (TextUtils.isEmpty(imsi)) {
					String iccid = DeviceIdentifier.getSimSerial(context);
					if (TextUtils.isEmpty(iccid)) {
						return carrier;
					}
					if (iccid.startsWith("898600") || iccid.startsWith("898602")) {
						carrier = "中国移动";
					} else if (iccid.startsWith("898603")) {
						carrier = "中国电信";
					} else if (iccid.startsWith("898601")) {
						carrier = "中国联通";
					}
				} else {
					if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46020") || imsi.startsWith("46007")) {
						carrier = "中国移动";
					} else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
						carrier = "中国联通";
					} else if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {
						carrier = "中国电信";
					}
				}

			} catch (Throwable e) {
				// Any failure while reading identifiers is logged, and the result stays unknown.
				e.printStackTrace();
			}

			return carrier;
		}
	}

	/**
	 * 从SIM卡序列号中截取部分号段
	 */
	private static String getIccid(Context context) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 33548, new Class[]{Context.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		} else {
			context.getSystemService(Context.TELEPHONY_SERVICE);
			String iccid = DeviceIdentifier.getSimSerial(context);
			if (TextUtils.isEmpty(iccid)) {
				return "";
			}
			// Returns the two characters at index 8-9 for the first prefix when the serial is
			// longer than 10, and the three characters at 10-12 for the second prefix when it is
			// longer than 13. Anything else, including a missing serial, gives "".
			if (iccid.startsWith("898600")) {
				return iccid.length() > 10 ? iccid.substring(8, 10) : "";
			} else if (iccid.startsWith("898603") && iccid.length() > 13) {
				return iccid.substring(10, 13);
			} else {
				return "";
			}
		}
	}

    // Build flags from the app's config, as text ("true"/"false"); filled by init.
    public static String debugFlag = "false";
    public static String isDebug = "false";
    public static String debug = "false";
    public static String isSnapshot = "false";

    /** Reads the build flags from the app's config. */
    public static void init(Context context) {
        // All three flag fields receive the same text; isSnapshot is not touched and keeps its
        // default.
        String flag = String.valueOf(AppConfig.isDebug(context));
        debugFlag = flag;
        isDebug = flag;
        debug = flag;
    }

    /**
     * Shared by the availability, Wi-Fi and subtype checks. It gives null for a null context, a
     * missing ConnectivityManager or no active network, so callers need only one null test.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * True only for an active network that reports itself connected; the wrappers below return
     * this result or its negation.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    /** The subtype name of the active network, such as "LTE"; "" when there is none. */
    public static String getNetworkSubtype(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null || info.getSubtypeName() == null ? "" : info.getSubtypeName();
    }

    /** Whether a network check waits for the next connectivity change. */
    public static boolean isCheckPending(Context context) {
        // Stored in the private net_check preferences file; false when it was never written.
        return context.getSharedPreferences("net_check", Context.MODE_PRIVATE).getBoolean("pending", false);
    }

    public static void setCheckPending(Context context, boolean pending) {
        // apply writes to disk in the background but updates the in-memory value at once, so
        // isCheckPending sees the new value right after this call.
        context.getSharedPreferences("net_check", Context.MODE_PRIVATE).edit().putBoolean("pending", pending).apply();
    }

    /**
     * Negation of isNetworkAvailable, as is isNetworkError below.
     */
    public static boolean isNetworkUnavailable(Context context) {
        return !isNetworkAvailable(context);
    }

    public static boolean isNetworkError(Context context) {
        return !isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A connected mobile network, or a Wi-Fi network that is active but not connected, gives
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Whether the user restricted background data (Data Saver) for this app. */
    public static boolean isRestricted(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only RESTRICT_BACKGROUND_STATUS_ENABLED counts. An app on the allow list, or a device
        // with Data Saver off, gives false.
        return manager != null && manager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    /** Test servers are only chosen in a debug build. */
    public static boolean isTestEnvironment(Context context) {
        return AppConfig.isDebug(context);
    }

    public static boolean isTestNetwork(Context context) {
        return AppConfig.isDebug(context);
    }

    /** A debug build with the mock domain (flag "2") selected sends requests to the mock server. */
    public static boolean isMockEnabled(Context context) {
        return AppConfig.isDebug(context) && "2".equals(AppPreferences.getDomainFlag(context));
    }

    public static boolean isLogEnabled(Context context) {
        return AppConfig.isLoggingEnabled(context);
    }

    public static boolean isLocalLogEnabled(Context context) {
        return AppConfig.isPrintLogger(context);
    }

    public static void setFlag(Context context, boolean enabled) {
        // Writes the setting that isLogEnabled reads back.
        AppConfig.setLoggingEnabled(context, enabled);
    }

    public static String getUserClient(Context context) {
        return AppConfig.getUserClient(context);
    }

    public static String getClientType(Context context) {
        // Same value as getUserClient; getPlatform below is a third name for it.
        return AppConfig.getUserClient(context);
    }

    public static String getPlatform(Context context) {
        return AppConfig.getUserClient(context);
    }

    public static String getUriScheme(Context context) {
        return AppConfig.getClientScheme(context);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** Whether values are kept in the key-value store instead of shared preferences. */
    public static boolean isDdkvEnabled(Context context) {
        // The context is not used; the setting comes from DataHelper alone.
        return DataHelper.isDdkvEnabled();
    }

    /** As buildQueryString, giving "" when the map can't be encoded. */
    public static String toQueryString(Map<String, String> params) {
        // A null or empty map still gives null here, because buildQueryString returns null for it
        // without throwing.
        try {
            return buildQueryString(params);
        } catch (Exception e) {
            return "";
        }
    }
}
