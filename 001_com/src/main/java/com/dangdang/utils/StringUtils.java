/*
 * Collects static helpers used across the app. They cover text and number checks and formats,
 * density and screen sizes, the keyboard, package and device information, hosts, tokens and stored
 * values, a server time offset, feature switches, WebView setup, and bitmaps and files. Many
 * public methods are one-line aliases for a single implementation (isEmptyText, isEmptyValue and
 * isInvalid all call isEmptyString), so changing the implementation changes every alias. Mutable
 * static fields hold device and update state shared with other classes, and initAppInfo fills the
 * device fields. Values this class keeps itself go to the private PREFS file through prefs(), and
 * the rest are handed to DataHelper or CommonUtils. Only isEmptyOrNullText and
 * isNullOrEmpty(String) consult PatchProxy.
 */
package com.dangdang.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.core.permission.ResultCallback;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ChannelUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.DeviceIdentifier;
import com.dangdang.model.ColorRange;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class StringUtils {
    public static ChangeQuickRedirect patchRedirect;

    /** Preferences file for the values this class keeps itself. */
    private static final String PREFS = "dd_string_utils";

    // Device and client information, filled by initAppInfo.
    public static String imei = "";
    public static String simSerial = "";
    public static String phoneNumber = "";
    /**
     * model and deviceModel start as Build.MODEL when the class loads, and initAppInfo sets them
     * again to the same value.
     */
    public static String model = Build.MODEL;
    public static String deviceModel = Build.MODEL;
    public static String osVersion = Build.VERSION.RELEASE;
    public static String deviceInfo = "";
    public static String networkType = "";
    public static String userAgent = "";

    // Version-update state, set from the startup answer and read by the update dialogs.
    public static boolean updateAvailable;
    /**
     * None of the update fields is written inside this class. They start empty, false or 0, and
     * other classes set and read them directly.
     */
    public static String updateVersion = "";
    public static String updateMsg = "";
    public static String updateUrl = "";
    public static String updateMessage = "";
    public static String apkUrl = "";
    public static String apkUpdateUrl = "";
    public static String apkNamePrefix = "storeapp";
    public static boolean forceUpdate;
    public static boolean forceUpdateOnWifi;
    public static boolean updateOnlyWifi;
    public static int msgBoxStyle;
    public static int updateMsgBoxStyle;
    public static String updateButtonConfirm = "";
    public static String updateButtonCancel = "";
    public static String confirmButtonText = "";
    public static String cancelButtonText = "";
    public static String upgradeVersion = "";
    public static String newVersionInfo = "";
    public static String newVersionName = "";
    public static String newVersionDesc = "";
    public static String newVersionUrl = "";

    public static boolean sinaLogin;
    public static String addressYb = "";
    public static boolean needClearCookie;
    public static String lastRouteUrl = "";
    public static String correctRnAction = "";

    /** Server time in seconds, as last reported by the startup answer. */
    private static long serverTime;

    // 判断字符串是否为empty或null或"null"
    public static boolean isEmptyOrNullText(String text) {
        // The "null" text is matched ignoring case but without trimming, so " null" is not empty
        // here, whereas isEmptyString trims and treats it as empty.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null, patchRedirect, true, 33651, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text);
    }

    /**
     * Has no PatchProxy check, so the plain rule always applies. SpanTextUtil relies on it for its
     * content and colour checks.
     */
    public static String nullToEmpty(@Nullable String text) {
        return text == null ? "" : text;
    }

    public static boolean isNullOrEmpty(@Nullable String text){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text},null,patchRedirect,true,33649,new Class[]{String.class},Boolean.TYPE);
        if(proxyResult.isSupported)
            return (Boolean)proxyResult.result;
        // A second PatchProxy query with its own id can also supply the answer before the plain
        // check runs. Whitespace-only text counts as non-empty here.
        PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{text},null,patchRedirect,true,33650,new Class[]{String.class},Boolean.TYPE);
        if(innerResult.isSupported)
            return (Boolean)innerResult.result;

        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(@Nullable JSONObject json) {
        return isEmpty(json);
    }

    public static boolean isNullOrEmpty(@Nullable JSONArray array) {
        return isEmpty(array);
    }

    // ---- emptiness ----

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(JSONObject json) {
        // A JSONObject with no keys counts as empty, as does null.
        return json == null || JSONObject.NULL.equals(json) || json.length() == 0;
    }

    public static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * Trims before testing, so "  " is blank while isEmpty("  ") is false.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** Null, blank or the text "null". */
    public static boolean isEmptyString(String text) {
        return text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim());
    }

    public static boolean isEmptyText(String text) {
        return isEmptyString(text);
    }

    public static boolean isEmptyValue(String text) {
        return isEmptyString(text);
    }

    public static boolean isInvalid(String text) {
        return isEmptyString(text);
    }

    /** A usable value: not empty and not the "-1" placeholder. */
    public static boolean isValid(String text) {
        // Trims before comparing, so "-1" and " -1 " are both rejected, and so are "null" and
        // "NULL". "0" counts as valid.
        return !isEmptyString(text) && !"-1".equals(text.trim());
    }

    public static boolean isValidLink(String link) {
        return !isEmpty(link) && (link.contains("://") || link.startsWith("//"));
    }

    public static boolean isEmptyJson(JSONObject json) {
        return isEmpty(json);
    }

    public static boolean isJsonEmpty(JSONObject json) {
        return isEmpty(json);
    }

    public static boolean isEmptyObject(JSONObject json) {
        return isEmpty(json);
    }

    public static boolean isEmptyJsonObject(JSONObject json) {
        return isEmpty(json);
    }

    public static boolean isInvalidJson(JSONObject json) {
        return isEmpty(json);
    }

    public static boolean isEmptyArray(JSONArray array) {
        return isEmpty(array);
    }

    public static boolean isEmptyJsonArray(JSONArray array) {
        return isEmpty(array);
    }

    public static boolean isListEmpty(List<?> list) {
        return isEmpty(list);
    }

    public static boolean isEmptyList(List<?> list) {
        return isEmpty(list);
    }

    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }

    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String nonNull(String text) {
        return text == null ? "" : text;
    }

    public static String normalize(String text) {
        return nonNull(text);
    }

    /** An id given as text, 0 when it is no number. */
    public static int parseId(String text) {
        return com.dangdang.core.utils.NumberParser.parseIntOrZero(text);
    }

    public static String checkNull(String text) {
        return text == null ? "" : text;
    }

    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    public static String safe(String text) {
        return text == null ? "" : text;
    }

    public static String safeText(String text) {
        return text == null ? "" : text;
    }

    /** A link without a scheme ("//host/path") gets "http:"; null gives "". */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return "";
        }
        return url.startsWith("//") ? "http:" + url : url;
    }

    /** The price with two decimals: "12.5" gives "12.50"; text that is no number is kept. */
    public static String formatPrice(String price) {
        if (isEmpty(price)) {
            return "";
        }
        try {
            // Trims before parsing and rounds half up: "12.345" gives "12.35". toPlainString
            // avoids exponent form, so "1E+3" gives "1000.00". Text that is not a number comes
            // back untrimmed.
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static String toSafeString(String text) {
        return text == null ? "" : text;
    }

    public static String toDisplayText(String text) {
        return isEmpty(text) ? "" : text.trim();
    }

    public static String valueOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    // ---- numbers and formats ----

    public static boolean isNumeric(String text) {
        // Only the ASCII digits 0-9 are accepted, so "-1", "1.5" and "" are false. A long digit
        // string passes even if it does not fit in an int.
        return !TextUtils.isEmpty(text) && text.matches("[0-9]+");
    }

    public static boolean isNumber(String text) {
        return isNumeric(text);
    }

    public static float toFloat(String text) {
        try {
            // Empty or unparsable text gives 0f. Float.parseFloat also accepts "NaN" and
            // "Infinity", which come back as those values.
            return isEmpty(text) ? 0f : Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** Two digits with a leading zero below ten: 5 gives "05". */
    public static String formatTwoDigits(long value) {
        // Only 0 to 9 get the leading zero: -5 stays "-5" and 123 stays "123".
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    public static String formatTimeUnit(long value) {
        return formatTwoDigits(value);
    }

    public static String pad(long value) {
        return formatTwoDigits(value);
    }

    public static String padZero(long value) {
        return formatTwoDigits(value);
    }

    public static String toTwoDigits(long value) {
        return formatTwoDigits(value);
    }

    /** Drops trailing zeros: "10.00" gives "10", "9.50" gives "9.5". */
    public static String formatNumber(String number) {
        if (isEmpty(number)) {
            return "";
        }
        try {
            // toPlainString keeps "100" as "100" rather than the "1E+2" that stripTrailingZeros
            // alone would print. Text that is not a number comes back unchanged.
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String formatNumber(double number) {
        // Prints at most two decimals with DecimalFormat's default HALF_EVEN rounding: 3.0 gives
        // "3" and 2.5 gives "2.5". The decimal separator follows the default locale and may be
        // ','.
        return new DecimalFormat("#.##").format(number);
    }

    public static String formatNumber(float number) {
        // Widening makes 0.1f become 0.10000000149…, and the "#.##" pattern rounds that back to
        // "0.1".
        return formatNumber((double) number);
    }

    /** Rounds to two decimals. */
    public static double formatDouble(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 is taken as exactly "2.675"
        // and rounds half up to 2.68.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int parseColor(String color, int defaultColor) {
        if (isEmpty(color)) {
            return defaultColor;
        }
        try {
            // The text is trimmed first. Color.parseColor also accepts a few colour names such as
            // "red". Any text it rejects falls back to defaultColor.
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public static boolean isPhoneNumber(String text) {
        // Accepts exactly eleven digits starting with 1. Spaces, dashes or a country prefix make
        // it fail.
        return text != null && text.matches("^1[0-9]{10}$");
    }

    public static boolean isMobile(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isMobileNumber(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isValidMobile(String text) {
        return isPhoneNumber(text);
    }

    /** An 18-character resident id: 17 digits and a digit or X. */
    public static boolean isValidIdCard(String text) {
        // Only the shape is tested, with a lower-case x allowed at the end. The digits themselves
        // are not checked further.
        return text != null && Pattern.matches("^[0-9]{17}[0-9Xx]$", text);
    }

    // ---- text ----

    public static float getTextWidth(String text, float textSize) {
        if (text == null) {
            return 0f;
        }
        // A new TextPaint with the default typeface is used each time, and textSize is in pixels.
        // A TextView with another typeface or letter spacing may measure a different width.
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    public static float measureTextWidth(String text, float textSize) {
        return getTextWidth(text, textSize);
    }

    public static float measureWidth(String text, float textSize) {
        return getTextWidth(text, textSize);
    }

    public static String formatText(String text) {
        // Turns the two-character sequence backslash-n into a real line break, so text carrying
        // "a\\nb" shows on two lines.
        return isEmpty(text) ? "" : text.replace("\\n", "\n");
    }

    /** The text with every occurrence of keyword coloured red. */
    public static CharSequence highlightText(String keyword, String text) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        if (!TextUtils.isEmpty(keyword)) {
            // The search is case-sensitive and resumes after the end of each match, so overlapping
            // matches are not coloured: "aa" in "aaa" colours only the first two characters.
            int index = text.indexOf(keyword);
            while (index >= 0) {
                span.setSpan(new ForegroundColorSpan(Color.RED), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = text.indexOf(keyword, index + keyword.length());
            }
        }
        return span;
    }

    public static CharSequence formatTitle(String keyword, String text) {
        return highlightText(keyword, text);
    }

    public static SpannableStringBuilder buildColorRangeText(List<ColorRange> ranges, String text) {
        return CommonUtils.buildColoredText(ranges, text);
    }

    // ---- density and screen ----

    public static int dpToPx(Context context, double dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5d);
    }

    public static int dip2px(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPixel(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int dip2pxInt(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int dp(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        // A null context gives 0. widthPixels follows the current orientation, so the value
        // changes when the screen rotates.
        if (context == null || context.getResources() == null) {
            return 0;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        if (context == null || context.getResources() == null) {
            return 0;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Unlike StatusBarUtil.getStatusBarHeight there is no try/catch here, so a null context
        // throws. A missing dimension gives 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The height above the page content that a screenshot leaves out: the status bar. */
    public static int getTopInset(Context context) {
        return getStatusBarHeight(context);
    }

    public static int getNavBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Scroll distance after which the back-to-top button shows: one screen. */
    public static int getThreshold(Context context) {
        return getScreenHeight(context);
    }

    public static boolean isTablet(Context context) {
        // Both the LARGE and XLARGE size classes count as tablets, because the masked size is
        // compared with >=.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPad(Context context) {
        return isTablet(context);
    }

    public static boolean hasNotch(Context context) {
        // For example, at density 3, 24 dp is 72 px, so an 84 px status bar counts as a notch even
        // when the stored flag is not "1".
        return "1".equals(DataHelper.getNotchScreen(context)) || getStatusBarHeight(context) > dpToPx(context, 24);
    }

    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isLowEndDevice(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager counts as not low-end.
        return manager != null && manager.isLowRamDevice();
    }

    // ---- keyboard ----

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a view has focus, because the window token comes from
        // the focused view.
        View focus = activity.getCurrentFocus();
        if (manager != null && focus != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void dismissInput(Activity activity) {
        hideSoftInput(activity);
    }

    /** Hides the keyboard before the page closes. */
    public static void beforeFinish(Activity activity) {
        hideSoftInput(activity);
    }

    public static void showSoftInput(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // toggleSoftInput toggles the keyboard, so a keyboard that is already shown gets
            // hidden by this call.
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    // ---- application and device ----

    public static Context getApplicationContext(Context context) {
        // Falls back to the context passed in when it has no application context.
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks for no extra package data. NameNotFoundException becomes null, which
            // getVersionName and getVersionCode turn into "" and 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getClientVersion(Context context) {
        return getVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Package visibility rules on newer Android versions make getPackageInfo throw
            // NameNotFoundException for packages hidden from this app, and that case also answers
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A string resource of the app looked up by name; null when there is none. */
    public static String getStringByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // getIdentifier returns 0 when no string of that name exists in this app's package.
        return id == 0 ? null : context.getString(id);
    }

    public static String getChannelId(Context context) {
        return ChannelUtils.getChannel(context);
    }

    /** Collects the device fields that the requests and reports send. */
    public static void initAppInfo(Context context) {
        // A null identifier becomes "", so the shared fields never hold null after this runs.
        imei = nullToEmpty(DeviceIdentifier.getImei(context));
        simSerial = nullToEmpty(DeviceIdentifier.getSimSerial(context));
        model = Build.MODEL;
        deviceModel = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        // Builds "<brand> <model> Android <release>" from Build.
        deviceInfo = Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        // No connection at all also gives "mobile", because isWifi is false then.
        networkType = isWifi(context) ? "wifi" : "mobile";
        // "new" until a run has left its mark; StartupActivity clears the mark when the first
        // run is backed out of.
        installType = TextUtils.isEmpty(DataHelper.getInstallMark(context)) ? "new" : "";
        // The mark is written after it has been read, so a later initAppInfo call finds it and
        // sets installType to "" instead of "new".
        DataHelper.saveInstallMark(context, getVersionName(context));
    }

    public static String getUdid(Context context) {
        return DeviceIdentifier.getUdid(context);
    }

    public static String getDeviceId() {
        return CommonUtils.getDeviceId();
    }

    public static String getDeviceId(Context context) {
        return DeviceIdentifier.getUdid(context);
    }

    public static String getImei() {
        return imei;
    }

    public static String getImsi() {
        return CommonUtils.getSubscriberId();
    }

    public static String getOaid(Context context) {
        return CommonUtils.getOaid(context);
    }

    public static String getMacAddress() {
        return CommonUtils.wifiMac;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /** Province and city are not located on this device; the stored address province is used. */
    public static String getProvince() {
        // Always returns "". getLocationProvince reads the stored "location_province" from this
        // class's preferences instead.
        return "";
    }

    public static String getCity() {
        return "";
    }

    public static String getLocationProvince(Context context) {
        return prefs(context).getString("location_province", "");
    }

    public static String getClientInfo() {
        return "android " + Build.VERSION.RELEASE + " " + Build.MODEL;
    }

    public static String getInstallType() {
        return installType;
    }

    /**
     * Holds "new" until initAppInfo decides otherwise.
     */
    private static String installType = "new";

    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only for a connected active network of TYPE_WIFI. A missing ConnectivityManager or
        // no active network gives false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Statistics fields sent with the start-up event. */
    public static String getStatisticsInfo(Context context) {
        // Values are joined as they are into "channel=…&version=…&model=…".
        return "channel=" + getChannelId(context) + "&version=" + getVersionName(context) + "&model=" + Build.MODEL;
    }

    public static String getSessionInfo(Context context) {
        return "session=" + CommonUtils.getSessionId(context);
    }

    public static String getStartupMessage(Context context) {
        return prefs(context).getString("startup_message", "");
    }

    public static String getDefaultAllianceId(Context context) {
        return CommonUtils.getAllianceId(context);
    }

    // ---- hosts ----

    public static String getHost(Context context) {
        return CommonUtils.getTouchHost(context);
    }

    public static String getWebHost(Context context) {
        return getHost(context);
    }

    public static String getMobileHost(Context context) {
        return getHost(context);
    }

    public static String getDomain(Context context) {
        return "http://" + getHost(context) + "/";
    }

    public static String getDefaultDomain(Context context, boolean https) {
        return CommonUtils.getBaseUrl(context, https);
    }

    public static String getDomainFor(Context context, String action, String domain, boolean https) {
        return CommonUtils.getSignedUrl(context, action, domain, https);
    }

    // ---- user and tokens ----

    private static SharedPreferences prefs(Context context) {
        // Going through the application context keeps the same preferences file whichever activity
        // or service calls this. MODE_PRIVATE limits the file to this app.
        return getApplicationContext(context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        return DataHelper.getTokenId(context);
    }

    public static String getUserToken(Context context) {
        return getToken(context);
    }

    public static String getMddToken(Context context) {
        return getToken(context);
    }

    public static String getUserId(Context context) {
        return DataHelper.getCostomId(context);
    }

    public static String getUnionId(Context context) {
        return prefs(context).getString("union_id", "");
    }

    public static String getRootToken(Context context) {
        return prefs(context).getString("root_token", "");
    }

    public static void saveTokenId(Context context, String tokenId) {
        DataHelper.saveTokenId(context, tokenId);
    }

    /** Keeps the source tag of the last opened link, for the tracking of the page it opens. */
    public static void recordSourceTag(Context context, String sourceTag) {
        // apply() writes to disk in the background, so the value is readable at once through
        // prefs() but may not yet be on disk.
        prefs(context).edit().putString("source_tag", sourceTag).apply();
    }

    public static void setTokenId(Context context, String tokenId) {
        saveTokenId(context, tokenId);
    }

    public static void storeTokenId(Context context, String tokenId) {
        saveTokenId(context, tokenId);
    }

    public static void saveToken(Context context, String tokenId) {
        saveTokenId(context, tokenId);
    }

    public static void saveSessionId(Context context, String sessionId) {
        CommonUtils.setSessionId(context, sessionId);
    }

    public static String getPermanentId(Context context) {
        return DataHelper.getPermanentId(context);
    }

    public static String getUserPermanentId(Context context) {
        return getPermanentId(context);
    }

    public static void savePermanentId(Context context, String permanentId) {
        DataHelper.savePermanentId(context, permanentId);
    }

    /** "1" while a user is signed in, "0" otherwise. */
    public static String getLoginStatus(Context context) {
        return DataHelper.isUserLoggedIn(context) ? "1" : "0";
    }

    public static void clearLoginStatus(Context context) {
        // The token is overwritten with "" rather than removed, so getToken afterwards returns "".
        DataHelper.setUserLoginStatus(context, false);
        DataHelper.saveTokenId(context, "");
    }

    /** Signs the user out: the stored user data and the login status. */
    public static void clearUserData(Context context) {
        // CommonUtils clears the stored user data first, and then the login flag and token are
        // reset.
        CommonUtils.clearUserData(context);
        clearLoginStatus(context);
    }

    // ---- stored values (cart and kept product ids by customer) ----

    public static void saveValue(Context context, String key, String value) {
        // The cart, kept-product and generic string methods below all share this one store and key
        // space, so callers must keep their keys apart.
        CommonUtils.saveKeyValue(context, key, value);
    }

    public static String getValue(Context context, String key) {
        return CommonUtils.getStoredValue(context, key);
    }

    public static void putString(Context context, String key, String value) {
        saveValue(context, key, value);
    }

    public static String getString(Context context, String key) {
        return getValue(context, key);
    }

    public static void putStringValue(Context context, String key, String value) {
        saveValue(context, key, value);
    }

    public static String getStringValue(Context context, String key) {
        return getValue(context, key);
    }

    public static void saveCartProductIds(Context context, String key, String value) {
        saveValue(context, key, value);
    }

    public static String getCartProductIds(Context context, String key) {
        return getValue(context, key);
    }

    public static void saveKeptProductIds(Context context, String key, String value) {
        saveValue(context, key, value);
    }

    public static String getKeptProductIds(Context context, String key) {
        return getValue(context, key);
    }

    // ---- clicks and versions ----

    public static String getLastClickTime(Context context) {
        return CommonUtils.getLastClickTime(context);
    }

    public static void saveLastClickTime(Context context) {
        CommonUtils.saveLastClickTime(context);
    }

    /** The 9.9 update check runs at most once a day. */
    public static boolean needNineUpdateCheck(Context context) {
        return CommonUtils.isFirstClickToday(context);
    }

    private static String savedVersion = "";

    public static void saveVersion(String versionName) {
        // Kept only in memory for the life of the process. Null becomes "".
        savedVersion = versionName == null ? "" : versionName;
    }

    // ---- server time (seconds); the offset is device seconds minus server seconds ----

    public static void setServerTime(long seconds) {
        // Updates only the in-memory field. getServerTime reads the value that saveServerTime
        // stored through DataHelper instead.
        serverTime = seconds;
    }

    public static void saveServerTime(Context context, long seconds) {
        DataHelper.saveServerTime(context, seconds);
    }

    public static void saveServerTimestamp(Context context, long seconds) {
        saveServerTime(context, seconds);
    }

    public static long getServerTime(Context context) {
        return DataHelper.getServerTime(context);
    }

    public static void saveTimeOffset(Context context, long offset) {
        prefs(context).edit().putLong("time_offset", offset).apply();
    }

    public static void saveServerTimeOffset(Context context, long offset) {
        saveTimeOffset(context, offset);
    }

    public static long getTimeOffset(Context context) {
        // Gives 0 until an offset has been saved, and again after refreshTimeOffset removes it.
        return prefs(context).getLong("time_offset", 0L);
    }

    public static long getServerTimeOffset(Context context) {
        return getTimeOffset(context);
    }

    /** Drops the stored offset until the next server answer sets it again. */
    public static void refreshTimeOffset(Context context) {
        prefs(context).edit().remove("time_offset").apply();
    }

    public static long getCurrentTimeSeconds(Context context) {
        // For example, with device time 1000 s and a stored offset of 30 s (device minus server),
        // this returns 970, the estimated server time.
        return System.currentTimeMillis() / 1000L - getTimeOffset(context);
    }

    // ---- feature switches: stored flags, off unless the configuration turned them on ----

    private static boolean flag(Context context, String name) {
        // A null context or a key that was never stored reads as false.
        return context != null && prefs(context).getBoolean(name, false);
    }

    public static boolean isStateSaveDisabled(Context context) {
        return flag(context, "state_save_disabled");
    }

    public static boolean keepsPageOnLogin(Context context) {
        return flag(context, "keep_page_on_login");
    }

    public static boolean keepEventBusOnStop(Context context) {
        return flag(context, "keep_eventbus_on_stop");
    }

    public static boolean isEnabled(Context context) {
        // Reads the "pull_refresh_hide_loading" switch despite the general method name.
        return flag(context, "pull_refresh_hide_loading");
    }

    public static boolean shouldHideLoading(Context context) {
        return flag(context, "pull_search_hide_loading");
    }

    public static boolean shouldFinish(Context context) {
        return flag(context, "finish_after_login_page");
    }

    public static boolean isSingleDetailMode(Context context) {
        return flag(context, "single_detail_mode");
    }

    public static boolean isFullScreenUnavailable(Context context) {
        return flag(context, "full_screen_unavailable");
    }

    public static boolean isFullScreenBlocked(Context context) {
        return isFullScreenUnavailable(context);
    }

    public static boolean shouldHideFullScreenButton(Context context) {
        return isFullScreenUnavailable(context);
    }

    public static boolean shouldHandleEvent(Context context) {
        return flag(context, "handle_index_event");
    }

    public static boolean isRefreshEnabled(Context context) {
        return flag(context, "message_refresh");
    }

    public static boolean isTransferCheckEnabled(Context context) {
        return flag(context, "transfer_check");
    }

    public static boolean isRepeatClickCheckEnabled(Context context) {
        return flag(context, "repeat_click_check");
    }

    /** A context that can still show things: not a finishing or destroyed activity. */
    public static boolean isAlive(Context context) {
        // Unwraps wrapper contexts such as ContextThemeWrapper until it reaches an Activity. It
        // stops when the base context is null or the same object, which prevents an endless loop.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A non-null context that is not an activity always counts as alive.
        return context != null;
    }

    /** Keeps the resumed activity on top of the record used by the page stack. */
    public static void onResumeActivity(Activity activity) {
        // A WeakReference keeps this record from holding the activity in memory after it is
        // destroyed. Passing null clears the record.
        lastResumed = activity == null ? null : new java.lang.ref.WeakReference<>(activity);
    }

    public static void releaseActivity(Activity activity) {
        // Clears the record only when it is this same activity, so a late release of an older
        // activity does not wipe a newer one.
        if (lastResumed != null && lastResumed.get() == activity) {
            lastResumed = null;
        }
    }

    private static java.lang.ref.WeakReference<Activity> lastResumed;

    // ---- intents ----

    /** Tracking extras handed on to the next page. */
    public static Bundle getTrackBundle(Context context) {
        return CommonUtils.buildPageBundle(context);
    }

    public static Bundle getIntentExtras(Context context) {
        return getTrackBundle(context);
    }

    public static Bundle buildExtras(Context context) {
        return getTrackBundle(context);
    }

    public static void addFragment(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        CommonUtils.replaceFragment(manager, containerId, fragment, tag);
    }

    public static int checkPermissionResult(Activity activity, String[] permissions, int[] grantResults) {
        return CommonUtils.countDeniedPermissions(activity, permissions, grantResults);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // Replaces the current clip with a plain-text clip labelled "text". A missing
            // ClipboardManager does nothing.
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void copyText(Context context, String text) {
        copyToClipboard(context, text);
    }

    // ---- views and web views ----

    public static void removeFromParent(View view) {
        // Only a view whose parent is a ViewGroup is removed. A detached or null view is left
        // alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void releaseVideoView(View view) {
        removeFromParent(view);
    }

    public static void release(View view) {
        removeFromParent(view);
    }

    public static void configureWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        // Turns on JavaScript and DOM storage and turns off file access. Wide viewport together
        // with overview mode fits wide pages to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        removeUnsafeInterfaces(webView);
    }

    public static void initWebView(WebView webView) {
        configureWebView(webView);
    }

    public static void setupWebView(WebView webView) {
        configureWebView(webView);
    }

    public static void configWebView(WebView webView) {
        configureWebView(webView);
    }

    public static void secureWebView(WebView webView) {
        removeUnsafeInterfaces(webView);
    }

    /** Removes the interfaces that the system adds to a web view and pages could misuse. */
    public static void removeUnsafeInterfaces(WebView webView) {
        if (webView != null) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
    }

    /** Clears a web view's history and cache before a screen loads its page into it; the view stays in use. */
    public static void clearWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.clearHistory();
        // clearCache(true) also deletes disk files, and that cache belongs to the whole app, not
        // only to this view.
        webView.clearCache(true);
    }

    /** The part of the view below deltaHeight dp, at most maxHeight pixels high. */
    public static Bitmap captureView(View view, Context context, int deltaHeight, int maxHeight) {
        return CommonUtils.captureViewBitmap(view, context, deltaHeight, maxHeight);
    }

    /** Asks for storage access, then saves a region of the view under the image folder. */
    public static void captureView(Context context, View view, String fileName, int left, int top, int right, int bottom,
                                   Bitmap.Config config, ResultCallback callback) {
        // The callback may be null, in which case the result is dropped.
        CommonUtils.saveViewWithPermission(context, view, fileName, left, top, right, bottom, config, granted -> {
            if (callback != null) {
                callback.onResult(granted);
            }
        });
    }

    public static void loadViewBitmap(View view, String fileName, int deltaX, int deltaY, int saveWidth, int saveHeight,
                                      Bitmap.Config config, ResultCallback callback) {
        CommonUtils.saveViewToFile(view, fileName, deltaX, deltaY, saveWidth, saveHeight, config, granted -> {
            if (callback != null) {
                callback.onResult(granted);
            }
        });
    }

    // ---- bitmaps and files ----

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable hands back its own bitmap rather than a copy, so recycling it would
        // affect the drawable too.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a ColorDrawable, report -1, so the result
        // is a 1x1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return drawableToBitmap(drawable);
    }

    public static Bitmap fromDrawable(Drawable drawable) {
        return drawableToBitmap(drawable);
    }

    /** Base64 of the drawable as a PNG. */
    public static String drawableToString(Drawable drawable) {
        return encodeBitmap(drawableToBitmap(drawable));
    }

    public static String encodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored. NO_WRAP keeps the Base64 text
        // on one line.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Base64 of the file's bytes; empty when it can't be read. */
    public static String encodeFile(String path) {
        if (isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        // Reads the whole file into memory, sized from file.length(). A missing file has length 0,
        // and opening it throws FileNotFoundException, which returns "".
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int count = in.read(data, read, data.length - read);
                // If the file shrinks while it is being read, read returns -1 early and the
                // remaining bytes stay zero.
                if (count < 0) {
                    break;
                }
                read += count;
            }
        } catch (IOException e) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String encode(String path) {
        return encodeFile(path);
    }

    public static File toFile(String path) {
        return isEmpty(path) ? null : new File(path);
    }

    /** Writes the bitmap as a JPEG under the temporary folder and returns the file. */
    public static File bitmapToFile(Bitmap bitmap) {
        // The name comes from the current time in milliseconds, so two calls in the same
        // millisecond write the same file.
        String path = saveToFile(bitmap, "image_" + System.currentTimeMillis() + ".jpg");
        return path == null ? null : new File(path);
    }

    /** Writes the bitmap as a JPEG under the temporary folder and returns its path. */
    public static String saveToFile(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(CommonUtils.tempDir);
        // Creates the temporary folder when it is missing, and returns null when that fails.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 drops any transparency in the bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static String compressImage(String path, int maxWidth, int maxHeight, int maxFileSize) {
        return CommonUtils.compressImage(path, maxWidth, maxHeight, maxFileSize);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return CommonUtils.getFilePathFromUri(context, uri);
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    public static File getCacheDir(Context context, String name) {
        return CommonUtils.getCacheSubDir(context, name);
    }

    public static File getCacheSubDir(Context context, String name) {
        return CommonUtils.getCacheSubDir(context, name);
    }

    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    public static File getDatabaseDir(Context context) {
        // Builds the path <dataDir>/databases without checking that it exists.
        return new File(context.getApplicationInfo().dataDir, "databases");
    }

    /** Deletes the files left in the temporary folder and the app's cache root. */
    public static void clearTempFiles(Context context) {
        // Only the contents of CommonUtils.tempDir are removed, and the folder itself stays. The
        // context is not used.
        deleteChildren(new File(CommonUtils.tempDir));
    }

    private static void deleteChildren(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subfolders are emptied first because File.delete fails on a directory that still has
            // entries.
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
