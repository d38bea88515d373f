/*
 * Static helpers for an Android app, covering device and identity values, choice of API hosts by
 * build type and domain flag, image decoding, rotation and compression, file locations, string and
 * number checks, and view, fragment and WebView chores. Most methods first pass their arguments to
 * PatchProxy.proxy with changeQuickRedirect and return the proxied result when it reports
 * isSupported; only otherwise does their own body run. Identity values (session id, uid, device
 * key, device token, the two cache sizes, the version name) live in static fields that are filled
 * lazily from AppPreferences or helper classes while empty or zero, and the matching setters write
 * both the field and the store. initDeviceInfo must run before the telephony-derived fields,
 * deviceInfo and titleBarHeight hold real values. compressImage chains decodeFileBitmap,
 * getImageRotation and rotateBitmap before its JPEG quality loop.
 */
package com.dangdang.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.config.PathConfig;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.core.permission.PermissionResultCallback;
import com.dangdang.core.request.ApiHostResolver;
import com.dangdang.model.ColorRange;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.PermissionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public final class CommonUtils {
    /**
     * Returned by getUniqueId; loadTelephonyInfo copies it into imei when the telephony value is
     * unusable and this is non-empty.
     */
    private static String uniqueId = "";
    /**
     * Filled by loadTelephonyInfo from TelephonyManager, and reset to empty there when that gives
     * null or nothing, so after that method it is never null.
     */
    private static String deviceId = "";
    private static String subscriberId = "";
    /**
     * In-memory copy of the permanent id; getUid reloads it from AppPreferences while it is empty,
     * and setUid writes both the field and the store.
     */
    private static String uid = "";
    /**
     * In-memory copy of the token id; getSessionId reloads it from AppPreferences while empty,
     * setSessionId writes both places, and clearUserData empties both.
     */
    private static String sessionId = "";
    /**
     * Handed to each PatchProxy.proxy call in this class together with a per-method number; the
     * proxy decides from it whether a method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String channel = "";
    /**
     * Built by loadTelephonyInfo and read by getDeviceInfo; getDeviceInfoString builds a separate
     * local string of the same name and leaves this field alone.
     */
    public static String deviceInfo = "";
    public static boolean debugFlag;
    public static String appVersion = "";
    public static String serverHost = "";
    public static String brandModel = "";
    public static int screenIndex;
    public static String imsi = "";
    public static String wifiMac = "";
    public static boolean tabletFlag;
    public static String language = "";
    public static String region = "";
    public static boolean devModeFlag;
    /**
     * After loadTelephonyInfo this is non-empty: a telephony value that is empty or shorter than
     * 15 characters is replaced by uniqueId or, when that is empty, a random UUID.
     */
    public static String imei = "";
    /**
     * Set only on API 28 and below with the phone-state permission; otherwise it keeps whatever
     * value it held before.
     */
    public static String phoneNumber = "";
    public static String simSerial = "";
    public static String osVersion = "";
    /**
     * The brand and model joined with a hyphen and URL-encoded as UTF-8; if encoding throws, the
     * unencoded joined text is kept.
     */
    public static String encodedBrandModel = "";
    public static boolean isSpecialDevice;
    /**
     * Set by initTitleBarHeight from the screen height, so it stays 0 until initDeviceInfo or
     * initScreenInfo has run.
     */
    public static int titleBarHeight;
    /**
     * One of old, new or update; it reads old until updateUserStatus has run and is only
     * recomputed by that method.
     */
    private static String userStatus = "old";
    /**
     * Filled from ChannelUtils.getChannel by loadDeviceKey, both during initDeviceInfo and lazily
     * from getDeviceKey while empty.
     */
    private static String deviceKey = "";
    /**
     * Filled from DeviceIdentifier.getUdid by updateDeviceToken; getDeviceToken retries that while
     * this stays empty.
     */
    private static String deviceToken = "";
    /**
     * Evaluated once when the class loads, from the external storage root, and ends with a
     * separator so compressImage can append a file name directly; compressImage creates the
     * directory when it is missing.
     */
    public static final String tempDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "storeapp" + File.separator + "temp" + File.separator;
    /**
     * Empty means not yet loaded; getVersionName queries PackageManager again on every call while
     * it stays empty.
     */
    private static String versionName = "";
    /**
     * Zero means not yet loaded, so getCacheSize re-reads AppPreferences on each call while the
     * stored value is also zero.
     */
    private static long cacheSize = 0;
    private static long reservedSize = 0;
    /**
     * Held in milliseconds; setTimeoutMillis takes seconds and multiplies by 1000.
     */
    private static long timeoutMillis = 0;
    /**
     * Same lazy scheme as cacheSize, backed by the server-time entry in AppPreferences.
     */
    private static long otherCacheSize = 0;

    /**
     * Maps a request mode to the module name that getModuleHost turns into a host; several modes
     * share one module. getModuleHost calls equals on the looked-up value, so every mode passed to
     * it must be registered here.
     */
    protected static Map<String, String> hostModuleMap = new HashMap<String, String>();

    static {
        hostModuleMap.put("auction", "touch");
        hostModuleMap.put("auction_get_activity_day", "touch");
        hostModuleMap.put("auction_get_play_hour", "touch");
        hostModuleMap.put("auction_get_activity_week", "touch");

        hostModuleMap.put("activity_products_list", "touch");
        hostModuleMap.put("schedule", "touch");

        hostModuleMap.put("my_auction", "home");
        hostModuleMap.put("myrecognizancebalance", "home");

        hostModuleMap.put("auction_product", "product");
        hostModuleMap.put("auction_pay_recognizance", "product");

        // The only entry mapped to mpayment, the module that getModuleHost joins to the domain
        // without the .m level.
        hostModuleMap.put("payment", "mpayment");

    }

    /**
     * Returns the cached version name, asking PackageManager for this package only on first use; a
     * failed lookup is swallowed, leaves the cache empty and is retried by the next call.
     */
    public static String getVersionName(Context context) {
        // The argument array, a null receiver because the method is static, the method's number,
        // its parameter types and its return type describe the call to the proxy; primitives are
        // boxed into the array the same way throughout the class, with booleans passed as a Byte
        // of 1 or 0.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25243,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // Any non-empty value short-circuits the lookup, including one set earlier through
        // setVersionName.
        if (!"".equals(versionName)) {
            return versionName;
        }

        try {
            // Locks on the passed context, so concurrent callers sharing one context run the
            // lookup one at a time while callers with different contexts do not wait on each
            // other.
            synchronized (context) {
                versionName = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
            }

        } catch (Exception ex) {
        }

        return versionName;
    }

    /**
     * Overrides the cached name; getVersionName returns this value from then on without asking
     * PackageManager, unless it is set to empty.
     */
    public static void setVersionName(String versionNameAdd) {
        versionName = versionNameAdd;
    }

    /**
     * Reads a meta-data entry from the calling activity's manifest entry and returns its toString
     * form, or null when the context is null, the key empty, the entry absent or the component not
     * found. The context is cast to Activity, so only an Activity context is accepted.
     */
    public static String getMetaData(Context context, String keyOfMetaData) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, keyOfMetaData}, null,
                changeQuickRedirect, true, 25245, new Class[]{Context.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        String result = null;

        if (context == null || TextUtils.isEmpty(keyOfMetaData)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null)
                return null;
            synchronized (context) {
                ActivityInfo ai = packageManager
                        .getActivityInfo(((Activity) context).getComponentName(),
                                PackageManager.GET_META_DATA);
                // The value is checked before toString so a missing key yields null rather than an
                // exception; numeric meta-data values come back as their decimal text.
                if (ai != null && ai.metaData != null && ai.metaData.get(keyOfMetaData) != null) {
                    result = ai.metaData.get(keyOfMetaData).toString();
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * True for null, for text that is blank after trimming, and for the word null in any letter
     * case: "  " gives true, "NULL" gives true, while " null " gives false because only the blank
     * test trims.
     */
    public static boolean isEmptyString(String content) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 25246,
                new Class[]{String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        return content == null || "".equals(content.trim()) || "null".equalsIgnoreCase(content);
    }

    /**
     * Null or empty is false; otherwise every character must be an ASCII digit, so "0123" is true
     * while "-1" and "1.5" are false. The pattern is compiled again on each call.
     */
    public static boolean isNumeric(String str) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 25247,
                new Class[]{String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Hides the keyboard using the window token of the activity's decor view. Nothing happens when
     * the activity is null, the window has no decor view yet or the view is not attached and so
     * has no token; any exception is swallowed.
     */
    public static void hideSoftInput(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 25248,
                new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity != null) {
            try {
                View rootView = activity.getWindow().peekDecorView();
                if (rootView == null) {
                    return;
                }
                IBinder token = rootView.getWindowToken();
                if (token == null) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {
                    imm.hideSoftInputFromWindow(token, 0);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the keyboard when it is hidden and hides it when shown; the HIDE_NOT_ALWAYS flag keeps
     * it open if it was forced open. A null context throws.
     */
    public static void toggleSoftInput(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25249,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * True when external storage is mounted, after creating PathConfig.path if it does not exist
     * yet; false when storage is not mounted, in which case nothing is created.
     */
    public static boolean ensureSdCardDirectory() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25250,
                new Class[0], Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }

        final boolean hasSdCard = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (hasSdCard) {
            String sdCardDirectory = PathConfig.path;
            File cache = new File(sdCardDirectory);
            if (!cache.exists()) {
                cache.mkdirs();
            }
            return true;
        }
        return false;
    }

    /**
     * Free space on external storage in megabytes: available blocks times block size, divided by
     * 1024 twice with integer division. For 1,000,000 free blocks of 4096 bytes that is
     * 4,096,000,000 bytes, giving 3906.
     */
    public static long getAvailableSdCardSize() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25251,
                new Class[0], Long.TYPE);
        if (patchResult.isSupported) {
            return ((Long) patchResult.result).longValue();
        }
        File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize / 1024 / 1024;
    }

    /**
     * Checks the permission for this app's own package through PackageManager rather than through
     * the context, and returns the comparison with PERMISSION_GRANTED.
     */
    public static boolean hasPermission(Context context, String permission) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, permission}, null, changeQuickRedirect,
                true, 25252, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        PackageManager pm = context.getPackageManager();
        if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Two passes over the same URI: the first, with inJustDecodeBounds, only fills outWidth and
     * outHeight without allocating pixels; the second decodes with the sample size from
     * calculateInSampleSize. The URI is opened twice because a consumed stream cannot be rewound.
     * Returns null when the URI is null or decoding fails.
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int reqWidth,
                                             int reqHeight) {
        PatchProxyResult patchResult = PatchProxy.proxy(
                new Object[]{context, uri, new Integer(reqWidth), new Integer(reqHeight)}, null,
                changeQuickRedirect, true, 25254,
                new Class[]{Context.class, Uri.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (patchResult.isSupported) {
            return (Bitmap) patchResult.result;
        }
        // 首先解码图片区域,计算缩放比例
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeUriBitmap(context, uri, options);

        // 设置缩放比例,然后解码图片
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        return decodeUriBitmap(context, uri, options);
    }

    /**
     * Opens the URI through the content resolver and decodes it with the given options. With
     * inJustDecodeBounds set, the returned bitmap is null and only the options are filled in;
     * exceptions are printed and also give null.
     */
    private static Bitmap decodeUriBitmap(Context context, Uri uri, BitmapFactory.Options options) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, uri, options}, null,
                changeQuickRedirect, true, 25255,
                new Class[]{Context.class, Uri.class, BitmapFactory.Options.class}, Bitmap.class);
        if (patchResult.isSupported) {
            return (Bitmap) patchResult.result;
        }
        Bitmap bitmap = null;
        if (uri != null) {
            ContentResolver resolver = context.getContentResolver();
            try {
                InputStream stream = resolver.openInputStream(uri);
                bitmap = NBSBitmapFactoryInstrumentation.decodeStream(stream, null, options);
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Degrees read from the EXIF orientation tag: 90, 180 or 270 for the three rotation values,
     * and 0 for normal, mirrored or unknown orientations and when the file cannot be read.
     */
    public static int getImageRotation(String path) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 25256,
                new Class[]{String.class}, Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        ExifInterface exifInterface;
        int rotation = 0;
        try {
            exifInterface = new ExifInterface(path);
            int orientation = exifInterface
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Writes the bitmap as JPEG under PathConfig.path with the given name and returns its absolute
     * path. An existing file of that name is returned as it is, without rewriting, so the name
     * works as a cache key. A null or recycled bitmap gives empty.
     */
    public static String saveBitmapToFile(Bitmap bitmap, String nameString) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{bitmap, nameString}, null, changeQuickRedirect,
                true, 25258, new Class[]{Bitmap.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return "";
        }
        File cacheDir = new File(PathConfig.path);

        File temp = new File(cacheDir.getAbsolutePath());
        if (!temp.exists()) {
            temp.mkdirs();
        }
        File imageFile = new File(temp, nameString);
        if (imageFile.exists()) {
            return imageFile.getAbsolutePath();
        }

        // 将bitmap写入文件
        writeRunnable(bitmap, imageFile.getAbsolutePath());

        return imageFile.getAbsolutePath();
    }

    /**
     * Runs on the calling thread: compresses the whole bitmap to JPEG at quality 100 in memory,
     * then writes the bytes in one call. Errors are printed, and the file stream is closed in
     * finally whether or not the write succeeded.
     */
    private static void writeRunnable(Bitmap bitmap, String path) {
        if (PatchProxy.proxy(new Object[]{bitmap, path}, null, changeQuickRedirect, true, 25259,
                new Class[]{Bitmap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns a new bitmap drawn through a rotation matrix, with filtering on. createBitmap
     * recomputes the bounds, so 90 or 270 degrees swaps the sides: a 400x300 source becomes
     * 300x400. The source bitmap is not recycled.
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(rotation), bitmap}, null,
                changeQuickRedirect, true, 25260, new Class[]{Integer.TYPE, Bitmap.class}, Bitmap.class);
        if (patchResult.isSupported) {
            return (Bitmap) patchResult.result;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * Produces a rotated, downsampled JPEG copy of the image at path in tempDir and returns the
     * new path. The bitmap comes from decodeFileBitmap sized against maxWidth by maxHeight, is
     * turned upright from its EXIF orientation, and then goes through a quality loop until it fits
     * maxFileSize kilobytes. A blank path gives empty.
     */
    public static String compressImage(String path, int maxWidth, int maxHeight, int maxFileSize) {
        PatchProxyResult patchResult = PatchProxy.proxy(
                new Object[]{path, new Integer(maxWidth), new Integer(maxHeight), new Integer(maxFileSize)},
                null, changeQuickRedirect, true, 25261,
                new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (isEmptyString(path)) {
            return "";
        }

        File file = new File(tempDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        String newFilePath = null;
        boolean fileFlag = false;

        // For "/a/b/photo.jpg", start is 4 and end is 10, giving title "photo" and suffix "jpg",
        // so the output is tempDir plus "photo_<current millis>_compress.jpg".
        int start = path.lastIndexOf("/");
        int end = path.lastIndexOf(".");
        String title = "";
        String imageFileSuffix = "";
        // Both a slash and a dot are needed; a path without either returns null, unlike the empty
        // string returned for a blank path or a later failure.
        if (start >= 0 && start < path.length() && end >= 0 && end < path.length()) {
            title = path.substring(start + 1, end);
            imageFileSuffix = path.substring(end + 1, path.length());
            fileFlag = true;
        }

        if (true == fileFlag) {
            newFilePath = tempDir + title + "_" + System.currentTimeMillis() + "_compress."
                    + imageFileSuffix;
        } else {
            return null;
        }

        // A fresh array is passed because decodeFileBitmap writes its 720x1280 default into the
        // array when either size is zero.
        Bitmap image = decodeFileBitmap(path, new int[]{maxWidth, maxHeight});

        // The orientation is read from the original file, since the decoded bitmap carries no EXIF
        // data.
        int rotation = getImageRotation(path);
        if (rotation != 0) {
            image = rotateBitmap(rotation, image);
        }

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Quality drops by 10 until the JPEG fits. With maxFileSize 200: quality 100 gives 350
            // KB, 90 gives 260 KB, 80 gives 190 KB, and the loop stops at 80.
            while (baos.toByteArray().length / 1024 > maxFileSize) {
                quality -= 10;

                // The loop breaks before compressing again, so if even quality 10 is too large the
                // buffer keeps that quality-10 result.
                if (quality < 10)
                    break;

                baos.reset();
                image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            baos.flush();
            baos.close();

            // The compressed bytes are decoded back into a bitmap and encoded once more into the
            // output file with the quality variable, so the file holds a second JPEG pass over the
            // already reduced image.
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(isBm, null, null);
            isBm.close();

            FileOutputStream out = new FileOutputStream(newFilePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
            // Success returns the new file path; any exception in this block returns empty.
            return newFilePath;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Decodes the file with a power-of-two style sample size that fits it into the requested box
     * (720x1280 when either size is zero), using RGB_565. Files over 2 MB are also re-encoded at
     * JPEG quality 90 and decoded again when that yields fewer bytes than the file. Returns null
     * for an empty path, a missing file or an open failure.
     */
    private static Bitmap decodeFileBitmap(String path, int[] inSampleSize) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{path, inSampleSize}, null, changeQuickRedirect,
                true, 25262, new Class[]{String.class, int[].class}, Bitmap.class);
        if (patchResult.isSupported) {
            return (Bitmap) patchResult.result;
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        final long originalFileSize = file.length();
        final long LEVEL1_THRESHOLD = 200 * 1024;
        final long LEVEL2_THRESHOLD = 2 * 1024 * 1024;
        int compressQuality;
        // The two-part condition reduces to size at most 2 MB: such files keep quality 100 and are
        // returned as decoded, while larger ones get 90 and the re-encode step at the end.
        if (LEVEL1_THRESHOLD < originalFileSize && originalFileSize <= LEVEL2_THRESHOLD
                || LEVEL2_THRESHOLD >= originalFileSize) {
            compressQuality = 100;
        } else {
            compressQuality = 90;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // RGB_565 uses two bytes per pixel instead of four and has no alpha, which halves the
        // memory of the decoded image.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = false;

        // Bounds-only pass; it fills outWidth and outHeight and returns no pixels.
        NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        final int originalHeight = options.outHeight;
        final int originalWidth = options.outWidth;
        // Either size being zero means no limit was given, and the default is written into the
        // caller's array.
        if (inSampleSize[0] == 0 || inSampleSize[1] == 0) {
            inSampleSize[0] = 720;
            inSampleSize[1] = 1280;
        }
        // The larger of the two integer ratios wins: a 3000x4000 image against 720x1280 gives
        // 4000/1280 = 3 and 3000/720 = 4, so the factor is 4.
        int be = 1;
        if (originalHeight / inSampleSize[1] > originalWidth / inSampleSize[0]) {
            be = originalHeight / inSampleSize[1];
        } else {
            be = originalWidth / inSampleSize[0];
        }

        // A factor of 0 or 1 keeps the decoder's default of no subsampling; the decoder rounds
        // other values down to a power of two, so 3 acts as 2.
        if (be > 1)
            options.inSampleSize = be;
        options.inJustDecodeBounds = false;

        // The file is opened again as a stream for the real decode, because the bounds pass went
        // through decodeFile.
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            bitmap = NBSBitmapFactoryInstrumentation.decodeStream(inputStream, null, options);
        } catch (OutOfMemoryError oom) {

        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Files of 2 MB or less stop here with the decoded bitmap.
        if (compressQuality == 100)
            return bitmap;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, baos);
        byte[] byteArray = baos.toByteArray();
        // The decoded bitmap is kept when re-encoding at 90 does not produce fewer bytes than the
        // original file; otherwise the smaller JPEG bytes are decoded and returned.
        if (byteArray.length >= originalFileSize) {
            return bitmap;
        }
        return NBSBitmapFactoryInstrumentation.decodeByteArray(byteArray, 0, byteArray.length);
    }

    /**
     * Sample size from the bounds in options: 1 when the image already fits, otherwise a rounded
     * ratio taken from the height when the image is wider than tall and from the width otherwise.
     * A 4000x3000 image for a 800x600 target takes round(3000/600) = 5; a 3000x4000 image takes
     * round(3000/800) = 4.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                             int reqHeight) {
        PatchProxyResult patchResult = PatchProxy.proxy(
                new Object[]{options, new Integer(reqWidth), new Integer(reqHeight)}, null, changeQuickRedirect,
                true, 25257, new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return inSampleSize;
    }

    /**
     * Only builds the File object for the volley folder in the internal cache directory; nothing
     * is created on disk.
     */
    public static File getVolleyCacheDir(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25263,
                new Class[]{Context.class}, File.class);
        if (patchResult.isSupported) {
            return (File) patchResult.result;
        }
        return new File(context.getCacheDir(), "volley");
    }

    /**
     * 获取缓存目录下的子文件夹
     */
    public static File getCacheSubDir(Context context, String tag) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, tag}, null, changeQuickRedirect, true,
                25264, new Class[]{Context.class, String.class}, File.class);
        if (patchResult.isSupported) {
            return (File) patchResult.result;
        }
        // The folder is not created here; callers create it when they write.
        return new File(context.getCacheDir(), tag);
    }

    /**
     * Resolved through getExternalDir, so it falls back to the internal cache directory when
     * external storage is not usable.
     */
    public static File getImageCacheDir(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25265,
                new Class[]{Context.class}, File.class);
        if (patchResult.isSupported) {
            return (File) patchResult.result;
        }
        return getExternalDir(context, "/storeapp/imgs");
    }

    public static File getRecordDir(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25266,
                new Class[]{Context.class}, File.class);
        if (patchResult.isSupported) {
            return (File) patchResult.result;
        }
        // Same fallback as getImageCacheDir: the internal cache directory when the external folder
        // cannot be used.
        return getExternalDir(context, "/storeapp/record");
    }

    public static File getGifDir(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25267,
                new Class[]{Context.class}, File.class);
        if (patchResult.isSupported) {
            return (File) patchResult.result;
        }
        // Written without a leading slash; File with a parent resolves both forms to the same
        // folder under the external storage root.
        return getExternalDir(context, "storeapp/gif");
    }

    public static File getVideoCacheDir(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25268,
                new Class[]{Context.class}, File.class);
        if (patchResult.isSupported) {
            return (File) patchResult.result;
        }
        // Built inside the internal cache directory and not created here, unlike the external
        // folders above.
        return new File(context.getCacheDir(), "video-cache");
    }

    /**
     * Returns the sub-folder of external storage when storage is mounted and the folder exists or
     * can be created; in every other case it returns the internal cache directory, so callers get
     * that instead of null and cannot assume the requested path.
     */
    public static File getExternalDir(Context context, String subDir) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, subDir}, null, changeQuickRedirect,
                true, 25270, new Class[]{Context.class, String.class}, File.class);
        if (patchResult.isSupported) {
            return (File) patchResult.result;
        }
        File externalDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && Environment.getExternalStorageDirectory() != null) {
            externalDir = new File(Environment.getExternalStorageDirectory(), subDir);
        }

        if (externalDir != null && (externalDir.exists() || externalDir.mkdirs())) {
            return externalDir;
        }

        return context.getCacheDir();
    }

    /**
     * Decides from three formatted strings whether the current time falls in one of two windows
     * and whether the saved last click sorts before that window's start. Outside both windows it
     * logs the values and returns false. It does not save the click; callers use saveLastClickTime
     * for that.
     */
    public static boolean isFirstClickToday(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25271,
                new Class[]{Context.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        String currentTime = formatDateTime(System.currentTimeMillis());
        String lastClickTime = getLastClickTime(context);

        String today11 = getToday11(context);
        String today15 = getToday15(context);

        // These are plain string comparisons; they follow time order because formatDateTime and
        // the today helpers write year first with zero-padded fields.
        if (currentTime.compareTo(today11) > 0 && currentTime.compareTo(today15) < 0) {
            // 已经过了11点, 检查最后点击时间是否是上次11点
            if (lastClickTime.compareTo(today11) < 0) {
                return true;
            } else {
                return false;
            }
        } else if (currentTime.compareTo(today15) > 0) {
            // 已经超过15点, 检查最后点击时间是否是上次15点
            if (lastClickTime.compareTo(today15) < 0) {
                return true;
            } else {
                return false;
            }
        } else {
            DebugLog.info("currentTime->" + currentTime + ",lastClickTime->" + lastClickTime + ",today11->"
                    + today11 + ",today15->" + today15);
            return false;
        }

    }

    /**
     * Today's date in the default time zone, as year-month-day, built from a new formatter on each
     * call.
     */
    private static String getToday11(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25275,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        StringBuffer sb = new StringBuffer();
        Date date = new Date(System.currentTimeMillis());
        return sb.append(new SimpleDateFormat("yyyy-MM-dd").format(date)).append("").toString();
    }

    /**
     * Same year-month-day string for today as getToday11.
     */
    private static String getToday15(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25276,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        StringBuffer sb = new StringBuffer();
        Date date = new Date(System.currentTimeMillis());
        return sb.append(new SimpleDateFormat("yyyy-MM-dd").format(date)).append("").toString();
    }

    /**
     * Reads the text stored by saveLastClickTime under the shared default preferences; a missing
     * entry gives the default text.
     */
    public static String getLastClickTime(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25272,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("last_click_time_9k9", "");
    }

    /**
     * Saves the current time in formatDateTime's format; commit writes synchronously and blocks
     * the caller until the preferences file is written.
     */
    public static void saveLastClickTime(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25273,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String timeStamp = formatDateTime(System.currentTimeMillis());
        preferences.edit().putString("last_click_time_9k9", timeStamp).commit();
    }

    /**
     * 24-hour, zero-padded fields in year-to-second order, so the results sort as text in time
     * order; uses the default time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private static String formatDateTime(long time) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect,
                true, 25274, new Class[]{Long.TYPE}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        Date date = new Date(time);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities that declare the default category, which is what an
     * implicit startActivity with this action could reach. An empty or null result logs the action
     * and gives false.
     */
    public static boolean isActivityActionExist(Context context, String action) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, action}, null, changeQuickRedirect,
                true, 25277, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        Intent intent = new Intent(action);
        List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (resolves != null && resolves.size() != 0) {
            return true;
        }
        DebugLog.info(action + " Activity Action do not exist");
        return false;
    }

    /**
     * Scans the installed applications for an exact package name match. A failure to list them is
     * printed and treated as not installed, and a null context gives false. On newer Android
     * versions the list holds only packages visible to this app.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, packageName}, null,
                changeQuickRedirect, true, 25278, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        if (context == null) {
            return false;
        }
        PackageManager manager = context.getPackageManager();
        List<ApplicationInfo> apps = null;
        try {
            apps = manager.getInstalledApplications(0);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        if (apps != null) {
            for (ApplicationInfo app : apps) {
                if (packageName.equals(app.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the download page in whatever app handles ACTION_VIEW; a switch_h5_protocol value of 1
     * in KvStore picks the https form of the link and any other value the http form.
     */
    public static void openDownloadPage(Context activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 25281,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Uri downloadLink = null;
        if (com.dangdang.core.util.KvStore.getInstance().getInt("switch_h5_protocol") == 1) {
            downloadLink = Uri.parse("https://e.storeapp.example/block_mobileClient_download.htm");
        } else {
            downloadLink = Uri.parse("http://e.storeapp.example/block_mobileClient_download.htm");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, downloadLink);
        activity.startActivity(intent);
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel: 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context ctx, int dp) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{ctx, new Integer(dp)}, null,
                changeQuickRedirect, true, 25283, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        float density = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Takes 5 off the offset before scaling and truncates toward zero: offset 20 at density 3
     * gives 45, offset 3 gives -6.
     */
    public static int toPixelsOffset(Context ctx, int offset) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{ctx, new Integer(offset)}, null,
                changeQuickRedirect, true, 25284, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        float density = ctx.getResources().getDisplayMetrics().density;
        Float temp = ((float) offset - 5) * density;
        return temp.intValue();
    }

    /**
     * 返回屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25286,
                new Class[]{Context.class}, Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        if (context == null || context.getResources() == null) {
            return 0;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 返回屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25287,
                new Class[]{Context.class}, Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        // A null context or missing resources give 0, which initTitleBarHeight then turns into a
        // title bar height of 5.
        if (context == null || context.getResources() == null) {
            return 0;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Unlike the screen width and height getters, there is no null check here, so a null context
     * throws.
     */
    public static float getDensity(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25288,
                new Class[]{Context.class}, Float.TYPE);
        if (patchResult.isSupported) {
            return ((Float) patchResult.result).floatValue();
        }
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Keeps the value in memory and persists it through AppPreferences.setTimeStamp, the same
     * entry getCacheSize reloads from.
     */
    public static void setCacheSize(Context context, long size) {
        if (PatchProxy.proxy(new Object[]{context, new Long(size)}, null, changeQuickRedirect, true, 25289,
                new Class[]{Context.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        cacheSize = size;
        AppPreferences.setTimeStamp(context, cacheSize);
    }

    public static long getCacheSize(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25290,
                new Class[]{Context.class}, Long.TYPE);
        if (patchResult.isSupported) {
            return ((Long) patchResult.result).longValue();
        }
        // A zero field triggers a reload, so a value of zero is never cached and every call reads
        // preferences again.
        if (cacheSize == 0) {
            cacheSize = AppPreferences.getTimeStamp(context);
        }
        return cacheSize;
    }

    public static void setTimeoutMillis(long timeout) {
        // The argument is in seconds: 30 becomes 30000.
        timeoutMillis = timeout * 1000;
    }

    /**
     * Empty until initDeviceInfo has run, and it stays empty above API 28 or without the
     * phone-state permission.
     */
    public static String getDeviceId() {
        return deviceId;
    }

    public static String getUniqueId() {
        return uniqueId;
    }

    /**
     * Same rules as getDeviceId: empty unless telephony data could be read on API 28 or below.
     */
    public static String getSubscriberId() {
        return subscriberId;
    }

    /**
     * Reads the signature_debug.txt asset as UTF-8 and joins its lines with no separators, so "ab"
     * and "cd" on two lines give "abcd". A missing asset throws IOException to the caller; a null
     * context or resources give empty.
     */
    public static String readSignatureDebug(Context context) throws IOException {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25294,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (context == null || context.getResources() == null) {
            return "";
        }
        String line = null;
        InputStream is = context.getResources().getAssets().open("signature_debug.txt");
        InputStreamReader inputReader = new InputStreamReader(is, "UTF-8");
        BufferedReader bufReader = new BufferedReader(inputReader);
        StringBuffer buffer = new StringBuffer();
        while ((line = bufReader.readLine()) != null) {
            buffer.append(line);
        }
        is.close();
        inputReader.close();
        bufReader.close();
        return buffer.toString();
    }

    /**
     * Sets userStatus from two stored values: update flag yes with no address date gives new, yes
     * with an address date gives update, and anything else gives old.
     */
    public static void updateUserStatus(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25295,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        String updateFlag = AppPreferences.getUpdateUserFlag(context);
        if (updateFlag.equals("yes")) {
            // 更新过用户
            String addressDate = AppPreferences.getAddressDate(context);
            if (TextUtils.isEmpty(addressDate)) {
                userStatus = "new";
            } else {
                userStatus = "update";
            }
        } else {
            userStatus = "old";
        }
    }

    /**
     * Lazy like getCacheSize: a zero field is refilled from AppPreferences.getServerTime on each
     * call until it becomes non-zero.
     */
    public static long getOtherCacheSize(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25296,
                new Class[]{Context.class}, Long.TYPE);
        if (patchResult.isSupported) {
            return ((Long) patchResult.result).longValue();
        }
        if (otherCacheSize == 0) {
            otherCacheSize = AppPreferences.getServerTime(context);
        }
        return otherCacheSize;
    }

    /**
     * Writes the field and the server-time entry in AppPreferences together, so the lazy getter
     * and the store agree.
     */
    public static void setOtherCacheSize(Context context, long otherCache) {
        if (PatchProxy.proxy(new Object[]{context, new Long(otherCache)}, null, changeQuickRedirect, true, 25297,
                new Class[]{Context.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        otherCacheSize = otherCache;

        AppPreferences.setServerTime(context, otherCacheSize);
    }

    /**
     * Chooses one of two expected codes and compares imsi with it exactly. Outside debug builds,
     * and in debug builds whose domain flag is 1 or 4, the first code is used; other debug flags
     * switch to the second. A null imsi throws.
     */
    public static boolean isTestCode(Context context, String imsi) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, imsi}, null, changeQuickRedirect, true,
                25298, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        boolean isTest = true;

        if (AppConfig.isDebug(context)) {

            String flag = AppPreferences.getDomainFlag(context);

            if (!flag.equals("1") && !flag.equals("4"))

                isTest = false;
        }

        if (isTest) {
            return imsi.equals("6666");
        } else {
            return imsi.equals("489");
        }
    }

    public static String getUserStatus() {
        return userStatus;
    }

    /**
     * 初始化设备信息
     */
    public static void initDeviceInfo(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25299,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        loadDeviceInfo(context);
    }

    /**
     * Runs the device setup in order: network state, title bar height, device key,
     * telephony-derived fields, then the device token. Each step writes its own static fields.
     */
    private static void loadDeviceInfo(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25301,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        NetworkUtils.init(context);
        initTitleBarHeight(context);
        loadDeviceKey(context);
        loadTelephonyInfo(context);
        updateDeviceToken(context);
    }

    /**
     * Scales 70 px per 800 px of screen height and adds 5 on screens under 600 px: 1920 gives 168,
     * 480 gives 42 + 5 = 47.
     */
    private static void initTitleBarHeight(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25315,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        int screenHeight = getScreenHeight(context);
        titleBarHeight = (int) (screenHeight / 800.0f * 70.0f);
        if (screenHeight < 600) {
            titleBarHeight += 5;
        }
    }

    /**
     * Fills the telephony fields, the encoded brand and model, osVersion, the imei fallback and
     * deviceInfo. Telephony values are read only on API 28 and below with READ_PHONE_STATE
     * granted; otherwise the identifiers are left empty or at earlier values.
     */
    private static void loadTelephonyInfo(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25319,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && PermissionHelper.hasPermission("android.permission.READ_PHONE_STATE")) {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            deviceId = tm.getDeviceId();

            imei = tm.getDeviceId();
            simSerial = tm.getSimSerialNumber() + "";
            phoneNumber = tm.getLine1Number() + "";

            subscriberId = tm.getSubscriberId();
        }

        // Null or empty results are normalised to empty, so callers of getDeviceId and
        // getSubscriberId never see null.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "";
        }
        if (TextUtils.isEmpty(subscriberId)) {
            subscriberId = "";
        }

        String deviceModel = Build.BRAND + "-" + Build.MODEL;
        try {
            if (Build.BRAND.toLowerCase().contains("") && Build.MODEL.contains("2")) {
                isSpecialDevice = true;
            }
            if (deviceModel.toLowerCase().contains("")) {
                isSpecialDevice = true;
            }
            if (deviceModel.toLowerCase().contains("")) {
                isSpecialDevice = true;
            }
            // URL encoding turns spaces into plus signs and escapes other reserved characters, so
            // "Brand-Model X" becomes "Brand-Model+X".
            deviceModel = URLEncoder.encode(deviceModel, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        DebugLog.debug("手机设备信息---------" + Build.BRAND + "" + Build.MODEL);
        encodedBrandModel = deviceModel;
        osVersion = Build.VERSION.RELEASE;
        // A value shorter than 15 characters is treated as unusable and replaced by uniqueId, or
        // by a fresh random UUID when uniqueId is empty; the UUID is new on every run of this
        // method.
        if (TextUtils.isEmpty(imei) || imei.length() < 15) {
            if (TextUtils.isEmpty(uniqueId)) {
                imei = UUID.randomUUID().toString();
            } else {
                imei = uniqueId;
            }
        }

        // Screen sizes come from the same display metrics the getters use, so a null context here
        // yields 0*0.
        int screenWidth = getScreenWidth(context);
        int screenHeight = getScreenHeight(context);
        deviceInfo = Build.VERSION.RELEASE + ","
                + Build.MODEL + ","
                + screenWidth + "*" + screenHeight;
    }

    /**
     * Finds this process's name by matching its pid among the running processes; empty when the
     * list is null or no entry matches.
     */
    public static String getProcessName(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25300,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
                .getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return "";
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }

        return "";
    }

    /**
     * Loads the key from ChannelUtils on first use and whenever it is still empty; once non-empty
     * it is returned from memory.
     */
    public static String getDeviceKey(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25302,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (TextUtils.isEmpty(deviceKey)) {
            loadDeviceKey(context);
        }
        return deviceKey;
    }

    /**
     * Returns the stored alliance_id while its saved init time is less than 86,400,000 ms (24
     * hours) old, and otherwise, or when the stored id is empty, the device key.
     */
    public static String getAllianceId(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25303,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        String allianceId = "";
        // 缓存的 alliance_id 一天内有效
        if (new Date().getTime() - CommonPrefs.getInstance(context).getLong("alliance_id_init_time") < 86400000L) {
            allianceId = CommonPrefs.getInstance(context).getString("alliance_id");
        }

        return TextUtils.isEmpty(allianceId) ? getDeviceKey(context) : allianceId;
    }

    /**
     * Loads the token through updateDeviceToken while it is empty; any Throwable from that is
     * printed and the current, possibly empty, token is returned.
     */
    public static String getDeviceToken(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25304,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        try {
            if (TextUtils.isEmpty(deviceToken)) {
                updateDeviceToken(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return deviceToken;
    }

    /**
     * Keeps the id in memory and stores it as the permanent id, so later getUid calls return it
     * without reading preferences.
     */
    public static void setUid(Context context, String dui) {
        if (PatchProxy.proxy(new Object[]{context, dui}, null, changeQuickRedirect, true, 25305,
                new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        uid = dui;
        AppPreferences.setPermanentId(context, uid);
    }

    /**
     * Reads the permanent id from AppPreferences only while the in-memory uid is empty.
     */
    public static String getUid(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25306,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (TextUtils.isEmpty(uid)) {
            uid = AppPreferences.getPermanentId(context);
        }
        return uid;
    }

    /**
     * Logs the user out locally: empties the session id in memory and in preferences, clears the
     * third-party login state, blanks the login name and stores "0" under key "0" in the cart-item
     * store.
     */
    public static void clearUserData(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25307,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        setSessionId(context, "");

        clearThirdLoginInfo(context);

        AppPreferences.setLoginName(context, "");
        resetKeyValue(context, "0", "0");
    }

    /**
     * Both third-party login flags go false, the nickname is blanked and the third-party customer
     * id is set to "0".
     */
    private static void clearThirdLoginInfo(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25309,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        AppPreferences.setThirdLoginStatus(context, false);
        AppPreferences.setThirdLoginWxStatus(context, false);
        AppPreferences.setUserNickname(context, "");
        AppPreferences.setThirdCustId(context, "0");
    }

    /**
     * Thin wrapper over saveKeyValue that keeps its own patch point.
     */
    private static void resetKeyValue(Context context, String key, String value) {
        if (PatchProxy.proxy(new Object[]{context, key, value}, null, changeQuickRedirect, true, 25308,
                new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        saveKeyValue(context, key, value);
    }

    /**
     * While the field is empty the token id is re-read from AppPreferences on each call, so an
     * empty stored value is never cached.
     */
    public static String getSessionId(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25310,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = AppPreferences.getTokenId(context);
        }
        return sessionId;
    }

    /**
     * Writes memory and preferences together, so getSessionId and the store do not disagree after
     * this call.
     */
    public static void setSessionId(Context context, String id) {
        if (PatchProxy.proxy(new Object[]{context, id}, null, changeQuickRedirect, true, 25311,
                new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        sessionId = id;
        AppPreferences.setTokenId(context, id);
    }

    /**
     * Stores the pair through AppPreferences.setCartItem; getStoredValue reads it back by the same
     * key.
     */
    public static void saveKeyValue(Context context, String key, String value) {
        if (PatchProxy.proxy(new Object[]{context, key, value}, null, changeQuickRedirect, true, 25312,
                new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AppPreferences.setCartItem(context, key, value);
    }

    public static String getStoredValue(Context context, String key) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, key}, null, changeQuickRedirect, true,
                25313, new Class[]{Context.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        String cache = AppPreferences.getCartItem(context, key);
        return cache;
    }

    /**
     * Zeroes the stored timestamp and the message timestamps. Only the stored values change: the
     * cacheSize field keeps its in-memory value, so getCacheSize goes on returning it until
     * setCacheSize is called.
     */
    public static void resetStoredData(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25316,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        AppPreferences.setTimeStamp(context, 0L);
        AppPreferences.resetMsgTimeStamp(context);
    }

    /**
     * The key is taken from ChannelUtils.getChannel on each call; getDeviceKey calls this only
     * while the key is empty.
     */
    private static void loadDeviceKey(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25317,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        deviceKey = ChannelUtils.getChannel(context);
    }

    /**
     * Overwrites the token with DeviceIdentifier.getUdid on every call, including during
     * initDeviceInfo.
     */
    private static void updateDeviceToken(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25318,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        deviceToken = DeviceIdentifier.getUdid(context);
    }

    /**
     * Same as getBaseUrl with type "action", action "mapi" and secure false.
     */
    @Deprecated
    public static String getMapiUrl(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, "action", "mapi"}, null,
                changeQuickRedirect, true, 25320, new Class[]{Context.class, String.class, String.class},
                String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        return getBaseUrl(context, "action", "mapi", false);
    }

    /**
     * Release builds always take ApiHostResolver.getApiHost. Debug builds pick by the stored
     * domain flag: 0 uses the St resolver, 1 the test resolver (which ignores secure), 3 the Dmt
     * resolver, 4 the same host as release, and 2 or any other flag gives empty.
     */
    public static String getBaseUrl(Context context, String type, String reqAction, boolean secure) {
        PatchProxyResult patchResult = PatchProxy.proxy(
                new Object[]{context, type, reqAction, new Byte(secure ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 25321,
                new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (!AppConfig.isDebug(context))
            return ApiHostResolver.getApiHost(type, reqAction, secure);
        String flag = AppPreferences.getDomainFlag(context);
        if (flag.equals("0"))
            return ApiHostResolver.getStApiHost(type, reqAction, secure);
        else if (flag.equals("1"))
            return ApiHostResolver.getTestHost(type, reqAction);
        else if (flag.equals("2"))
            return "";
        else if (flag.equals("3"))
            return ApiHostResolver.getDmtHost(type, reqAction, secure);
        else if (flag.equals("4"))
            return ApiHostResolver.getApiHost(type, reqAction, secure);
        return "";
    }

    /**
     * Host without type or action. Release builds use the production host; debug flag 0 uses the
     * St host, 1 the test API host, 4 the production host, and 2, 3 or unknown flags give empty.
     */
    public static String getBaseUrl(Context context, boolean secure) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, new Byte(secure ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 25322, new Class[]{Context.class, Boolean.TYPE}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }

        if (!AppConfig.isDebug(context))
            return ApiHostResolver.getProductionHost();

        String flag = AppPreferences.getDomainFlag(context);

        if (flag.equals("0"))
            return ApiHostResolver.getStHost(secure);
        else if (flag.equals("1"))
            return ApiHostResolver.getTestApiHost(secure);
        else if (flag.equals("2"))
            return "";
        else if (flag.equals("3"))
            return "";
        else if (flag.equals("4"))
            return ApiHostResolver.getProductionHost();
        else
            return "";

    }

    /**
     * Release builds return a fixed host; in debug builds only flags 1 and 4 give a host, and
     * every other flag leaves it empty.
     */
    public static String getHbHost(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25323,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (!AppConfig.isDebug(context))
            return "hb.storeapp.example";

        String flag = AppPreferences.getDomainFlag(context);
        String host = "";

        if (flag.equals("0"))
            host = "";
        else if (flag.equals("1"))
            host = "testh5.m.storeapp.example";
        else if (flag.equals("2"))
            host = "";
        else if (flag.equals("3"))
            host = "";
        else if (flag.equals("4"))
            host = "hb.storeapp.example";

        return host;
    }


    /**
     * The test shop path is both the default and the value for flags 1, 2 and 3, so unknown flags
     * give it too; flags 0 and 4 have their own hosts, 4 matching release.
     */
    public static String getShopHost(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25324,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (!AppConfig.isDebug(context))
            return "shop.m.storeapp.example";

        String flag = AppPreferences.getDomainFlag(context);
        String host = "mtest.storeapp.example/shop";

        if (flag.equals("0"))
            host = "stshop.m.storeapp.example";
        else if (flag.equals("1"))
            host = "mtest.storeapp.example/shop";
        else if (flag.equals("2"))
            host = "mtest.storeapp.example/shop";
        else if (flag.equals("3"))
            host = "mtest.storeapp.example/shop";
        else if (flag.equals("4"))
            host = "shop.m.storeapp.example";
        return host;
    }

    /**
     * Debug flags 0, 1 and 4 give a host, 4 matching release; flags 2, 3 and unknown flags give
     * empty.
     */
    public static String getPintuanHost(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25325,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (!AppConfig.isDebug(context))
            return "widgets.storeapp.example/pintuan";

        String flag = AppPreferences.getDomainFlag(context);
        String host = "";

        if (flag.equals("0"))
            host = "stwidgets.storeapp.example/pintuan";
        else if (flag.equals("1"))
            host = "testwidgets.storeapp.example/pintuan";
        else if (flag.equals("2"))
            host = "";
        else if (flag.equals("3"))
            host = "";
        else if (flag.equals("4"))
            host = "widgets.storeapp.example/pintuan";

        return host;
    }


    /**
     * Same shape as getPintuanHost: flags 0, 1 and 4 give a host, the rest empty, and flag 4
     * matches the release host.
     */
    public static String getTouchHost(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25326,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (!AppConfig.isDebug(context))
            return "touch.m.storeapp.example";

        String flag = AppPreferences.getDomainFlag(context);
        String host = "";

        if (flag.equals("0"))
            host = "sttouch.m.storeapp.example";
        else if (flag.equals("1"))
            host = "mtest.storeapp.example/mtouch";
        else if (flag.equals("2"))
            host = "";
        else if (flag.equals("3"))
            host = "";
        else if (flag.equals("4"))
            host = "touch.m.storeapp.example";

        return host;
    }

    /**
     * Empty in release builds; only debug flag 1 yields a host.
     */
    public static String getWriteBookHost(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25327,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (!AppConfig.isDebug(context))
            return "";

        String flag = AppPreferences.getDomainFlag(context);
        String host = "";

        if (flag.equals("0"))
            host = "";
        else if (flag.equals("1"))
            host = "writebookapi.storeapp.example";
        else if (flag.equals("2"))
            host = "";
        else if (flag.equals("3"))
            host = "";
        else if (flag.equals("4"))
            host = "";

        return host;
    }

    /**
     * Turns a mode into a host through hostModuleMap. The mode must be a key of that map, since
     * the looked-up module name has equals called on it.
     */
    public static String getModuleHost(Context context, String mode) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, mode}, null, changeQuickRedirect, true,
                25328, new Class[]{Context.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (!AppConfig.isDebug(context)) {
            // The mpayment module is joined straight to the domain, every other module through the
            // .m level: "auction" maps to touch and gets the .m form, "payment" maps to mpayment
            // and does not.
            if (hostModuleMap.get(mode).equals("mpayment"))
                return hostModuleMap.get(mode) + ".storeapp.example";
            else
                return hostModuleMap.get(mode) + ".m.storeapp.example";
        }

        String flag = AppPreferences.getDomainFlag(context);
        String host = "";

        // Flag 0 builds the same forms as a release build, appended onto the empty starting value.
        if (flag.equals("0")) {
            if (hostModuleMap.get(mode).equals("mpayment"))
                host += hostModuleMap.get(mode) + ".storeapp.example";
            else
                host += hostModuleMap.get(mode) + ".m.storeapp.example";
        } else if (flag.equals("1")) {
            // On the test host the module becomes a path segment: home and mpayment keep their
            // names, while others get an m prefix, so touch becomes mtouch and product becomes
            // mproduct.
            if (hostModuleMap.get(mode).equals("home") || hostModuleMap.get(mode).equals("mpayment"))
                host = "mtest.storeapp.example/" + hostModuleMap.get(mode);
            else
                host = "mtest.storeapp.example/m" + hostModuleMap.get(mode);
        } else if (flag.equals("2"))
            host = "";
        else if (flag.equals("3"))
            host = "";
        else if (flag.equals("4")) {
            if (hostModuleMap.get(mode).equals("mpayment"))
                host = hostModuleMap.get(mode) + ".storeapp.example";
            else
                host = hostModuleMap.get(mode) + ".m.storeapp.example";
        }
        return host;
    }

    /**
     * Flags 0, 1 and 4 give a checkout host, 4 matching release; flags 2, 3 and unknown flags give
     * empty.
     */
    public static String getCheckoutHost(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25329,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (!AppConfig.isDebug(context))
            return "mcheckout.storeapp.example";

        String flag = AppPreferences.getDomainFlag(context);
        String host = "";

        if (flag.equals("0"))
            host = "stmcheckout.storeapp.example";
        else if (flag.equals("1"))
            host = "mtest.storeapp.example/mobileck";
        else if (flag.equals("2"))
            host = "";
        else if (flag.equals("3"))
            host = "";
        else if (flag.equals("4"))
            host = "mcheckout.storeapp.example";

        return host;
    }

    /**
     * Unlike the host getters, this returns a full URL with scheme, usually ending in a slash.
     * Flags 0, 1, 2 and 4 have their own values, and 3 or any unknown flag falls back to the same
     * test URL as flag 1 rather than to empty.
     */
    public static String getPaymentUrl(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25330,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (!AppConfig.isDebug(context))
            return "https://mpayment.storeapp.example/";

        String flag = AppPreferences.getDomainFlag(context);
        String host = "";

        if (flag.equals("0"))
            host = "http://stmpayment.storeapp.example/";
        else if (flag.equals("1"))
            host = "http://mtest.storeapp.example/mpayment/";
        else if (flag.equals("2"))
            host = "http://192.168.85.128:9981";
        else if (flag.equals("4"))
            host = "https://mpayment.storeapp.example/";
        else
            host = "http://mtest.storeapp.example/mpayment/";

        return host;
    }

    /**
     * 数字只有一位时在前面补上前缀
     */
    public static String formatSingleDigit(long number) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Long(number)}, null, changeQuickRedirect,
                true, 25334, new Class[]{Long.TYPE}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        String cur = String.valueOf(number);
        try {
            if (cur.length() == 1)
                cur = "" + cur;
        } catch (Exception e) {
            cur = "";
        }
        return cur;
    }

    /**
     * Measures with a fresh TextPaint using the default typeface, so textSize must already be in
     * pixels and the width ignores any custom font.
     */
    public static float measureTextWidth(String text, float textSize) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{text, new Float(textSize)}, null,
                changeQuickRedirect, true, 25337, new Class[]{String.class, Float.TYPE}, Float.TYPE);
        if (patchResult.isSupported) {
            return ((Float) patchResult.result).floatValue();
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    /**
     * 判断输入的字符串是全部由数字构成。
     */
    public static boolean isDigits(String str) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 25339,
                new Class[]{String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        // Needs at least one ASCII digit and nothing else, so "" is false and "007" is true;
        // unlike isNumeric there is no null guard, so str must not be null.
        Pattern p = Pattern.compile("[0-9]{1,}");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Cuts list into consecutive chunks of splitNumber items, the last one possibly shorter;
     * splitNumber must be positive, because it is used as a divisor.
     */
    public static <T> List<List<T>> splitList(List<T> list, int splitNumber) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{list, new Integer(splitNumber)}, null,
                changeQuickRedirect, true, 25342, new Class[]{List.class, Integer.TYPE}, List.class);
        if (patchResult.isSupported) {
            return (List) patchResult.result;
        }
        //计算list分成几份
        int shareNum = (list.size() + splitNumber - 1) / splitNumber;

        List<List<T>> result = new ArrayList<List<T>>();

        //循环截取list分成shareNum份
        for (int i = 0; i < shareNum; i++) {
            List<T> tempList = new ArrayList<T>();
            for (int j = 0; j < list.size(); j++) {
                // An index j belongs to chunk i when (j + n) / n equals i + 1, that is when j is
                // from n*i to n*i + n - 1; with n = 3, chunk 1 takes indexes 3, 4 and 5.
                if ((j + splitNumber) / splitNumber == i + 1) {
                    tempList.add(list.get(j));
                }
                //当前下标是本份的最大下标时停止循环
                if (j + 1 == splitNumber * (i + 1)) {
                    break;
                }
            }
            // The chunks are new ArrayLists, so changing them does not change the input list.
            result.add(tempList);
        }

        return result;
    }

    /**
     * 获取apk版本号
     */
    public static int getVersionCode(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25345,
                new Class[]{Context.class}, Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        try {
            synchronized (context) {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds source-page extras for navigation: sourcepageid only when the page id is not -1, and
     * sourceid only when the current id is non-empty. A context that is not a NormalActivity gives
     * an empty Bundle.
     */
    public static Bundle buildPageBundle(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25346,
                new Class[]{Context.class}, Bundle.class);
        if (patchResult.isSupported) {
            return (Bundle) patchResult.result;
        }
        Bundle params = new Bundle();
        if (context instanceof NormalActivity) {
            NormalActivity activity = (NormalActivity) context;
            int pageId = activity.getPageID();
            if (pageId != -1) {
                params.putInt("sourcepageid", pageId);
            }
            String preId = activity.getCurrentId();
            if (preId != null && !"".equals(preId)) {
                params.putString("sourceid", preId);
            }
        }

        return params;
    }

    /**
     * Drops every percent sign and parses the rest: "12.5%" gives 12.5, "%%3" gives 3. Null, empty
     * or unparseable input gives 0.
     */
    public static float parseFloatPercent(String pent) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{pent}, null, changeQuickRedirect, true, 25347,
                new Class[]{String.class}, Float.TYPE);
        if (patchResult.isSupported) {
            return ((Float) patchResult.result).floatValue();
        }
        float result = 0;
        if (TextUtils.isEmpty(pent)) {
            return result;
        }
        try {
            result = Float.parseFloat(pent.replace("%", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getEmptyString() {
        return "";
    }

    public static boolean matchesUpperCasePattern(String text) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 25351,
                new Class[]{String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        if (text.toUpperCase().matches("")) {
            return true;
        } else {
            return false;
        }
    }

    @Deprecated
    public static String buildProductUrl(String productId) {
        return "product://pid=".concat(String.valueOf(productId));
    }

    /**
     * A fixed server URL chosen only by whether the build is a debug build; the domain flag plays
     * no part here.
     */
    public static String getDataBackUrl(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25348,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        String serverUrl = null;
        if (AppConfig.isDebug(context)) {
            serverUrl = "http://testdataback.storeapp.example/";
        } else {
            serverUrl = "http://databack.storeapp.example/";
        }
        return serverUrl;
    }

    public static String getDeviceInfoString(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25349,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // This local shadows the static deviceInfo field, which is left unchanged.
        String deviceInfo = "brand=" + Build.MODEL
                + "" + Build.VERSION.RELEASE
                + ",net=" + NetworkUtils.getNetworkType(context);
        return deviceInfo;
    }

    /**
     * At most two decimals, trailing zeros dropped and half-even rounding: 3.456 gives "3.46", 2.0
     * gives "2". The pattern uses the default locale's symbols, so the separator may be a comma.
     */
    public static String formatDecimal(double amount) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Double(amount)}, null, changeQuickRedirect,
                true, 25352, new Class[]{Double.TYPE}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        DecimalFormat df = new DecimalFormat("#.##");

        return df.format(amount);
    }

    /**
     * Rejects whatever isEmptyString rejects and the exact text -1: "  " and "Null" are invalid,
     * "0" and "-2" are valid.
     */
    public static boolean isValidValue(String value) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 25353,
                new Class[]{String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        if (isEmptyString(value)) return false;
        if ("-1".equals(value)) return false;
        return true;
    }

    /**
     * Draws the whole view into an ARGB_8888 bitmap, then crops from deltaHeight dp below the top.
     * The kept height is the view height minus that offset, capped at maxHeight. A null view gives
     * null.
     */
    public static Bitmap captureViewBitmap(View view, Context context, int deltaHeight, int maxHeight) {
        PatchProxyResult patchResult = PatchProxy.proxy(
                new Object[]{view, context, new Integer(deltaHeight), new Integer(maxHeight)}, null,
                changeQuickRedirect, true, 25356,
                new Class[]{View.class, Context.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (patchResult.isSupported) {
            return (Bitmap) patchResult.result;
        }
        if (view != null) {
            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);

            // With a 2000 px view, deltaHeight 50 dp at density 3 gives an offset of 150, so 1850
            // px remain; a maxHeight of 1500 caps that to 1500.
            int saveHeight = viewHeight - dpToPx(context, deltaHeight);
            if (saveHeight < 0) {
                saveHeight = viewHeight;
            } else if (saveHeight > maxHeight) {
                saveHeight = maxHeight;
            }
            return Bitmap.createBitmap(bitmap, 0, dpToPx(context, deltaHeight), viewWidth, saveHeight);
        }
        return null;
    }

    /**
     * Asks for the storage permissions first, passing an ImageLoadAction built from these
     * arguments as the permission callback. Only a NormalActivity context starts the request; any
     * other context does nothing and the callback is not called here.
     */
    public static void saveViewWithPermission(final Context context, final View view, final String path, final int deltaX, final int deltaY, final int saveWidth, final int saveHeight, final Bitmap.Config config, final PermissionResultCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, view, path, new Integer(deltaX), new Integer(deltaY), new Integer(saveWidth), new Integer(saveHeight), config, callback}, null, changeQuickRedirect, true, 25357, new Class[]{Context.class, View.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Bitmap.Config.class, PermissionResultCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context != null && (context instanceof NormalActivity)) {
            NormalActivity activity = (NormalActivity) context;
            //第一步：先申请权限
            PermissionRequester.create()
                    //第二步，保存callback，供权限的回调使用
                    .setCallback(new ImageLoadAction(view, path, deltaX, deltaY, saveWidth, saveHeight, config, callback))
                    //第三步，请求权限
                    .requestPermissions(activity, PermissionHelper.getStoragePermissions());
        }
    }

    /**
     * 方便统一处理view转为图片方法
     * <p>
     * onResult 返回是否保存成功
     */
    public static void saveViewToFile(View v, String path, int deltaX, int deltaY, int saveWidth, int saveHeight, Bitmap.Config config, PermissionResultCallback callback) {
        if (PatchProxy.proxy(new Object[]{v, path, new Integer(deltaX), new Integer(deltaY), new Integer(saveWidth), new Integer(saveHeight), config, callback}, null, changeQuickRedirect, true, 25358, new Class[]{View.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Bitmap.Config.class, PermissionResultCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callback receives false unless the view has a positive width and the target file
        // exists afterwards.
        boolean result = false;
        // The drawing cache is the source bitmap for the crop; it is switched off again right
        // after the crop.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        if (v.getWidth() > 0) {
            Bitmap bmp = null;
            //android api 19 以上增加了bitmap支持的config类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (v.getDrawingCache() != null) {
                    try {
                        v.getDrawingCache().setConfig(config);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                // Crops the rectangle at deltaX, deltaY of size saveWidth by saveHeight; it must
                // lie inside the cached bitmap, or createBitmap throws and bmp stays null.
                bmp = Bitmap.createBitmap(v.getDrawingCache(), deltaX, deltaY, saveWidth, saveHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
            v.setDrawingCacheEnabled(false);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            String imagePath = Environment.getExternalStorageDirectory()
                    .getPath();
            // The file goes under the storeapp/imgs folder of external storage, and path is used
            // as the file name within it.
            String fileName = imagePath + "/storeapp/imgs/" + path;
            File file = new File(fileName);
            if (byteArray != null) {
                // An existing file is removed first, so a failed write leaves no stale image
                // behind and the later exists check reports false.
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (fos != null) {
                    try {
                        fos.write(byteArray);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The cropped bitmap is recycled once written; the caller only receives the boolean
            // result.
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            if (file.exists()) {
                result = true;
            }
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Applies each ColorRange as a foreground colour, and bold when isBold is set, over start to
     * start + length. Ranges that fall outside the text are skipped one by one. A colour string
     * that Color.parseColor cannot read throws.
     */
    public static SpannableStringBuilder buildColoredText(List<ColorRange> list, String text) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{list, text}, null, changeQuickRedirect, true,
                25360, new Class[]{List.class, String.class}, SpannableStringBuilder.class);
        if (patchResult.isSupported) {
            return (SpannableStringBuilder) patchResult.result;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ColorRange bean = list.get(i);
                // With text "hello", start 3 and length 4 give end 7 > 5, so that range is
                // skipped.
                if (isOutOfRange(bean.start, bean.start + bean.length, builder.length())) {
                    continue;
                }
                // 0x21 is the value of SPAN_EXCLUSIVE_EXCLUSIVE, the same flag the bold span uses,
                // so text typed at either edge does not take the colour.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(bean.color)), bean.start, bean.start + bean.length, 0x21);

                if (bean.isBold) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), bean.start, bean.start + bean.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }

    /**
     * True when the range is reversed, starts before 0 or ends past length; an empty range such as
     * (2, 2) within the text counts as in range.
     */
    public static boolean isOutOfRange(int start, int end, int length) {
        if (start > end) {
            return true;
        }
        if (start < 0) {
            return true;
        }
        if (end > length) {
            return true;
        }
        return false;
    }

    /**
     * Null, empty or unparseable colour strings give defaultColor instead of throwing.
     */
    public static int parseColorOr(String color, int defaultColor) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{color, new Integer(defaultColor)}, null,
                changeQuickRedirect, true, 25359, new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    @Deprecated
    public static boolean isNullJson(JSONObject jsonObject) {
        // JSONObject.NULL is the sentinel org.json uses for explicit null values, so it is treated
        // like a missing object.
        if (null == jsonObject || JSONObject.NULL.equals(jsonObject)) {
            return true;
        }
        return false;
    }

    @Deprecated
    public static boolean isEmptyJsonArray(JSONArray jsonArray) {
        // Null, the NULL sentinel and an array with no elements all count as empty.
        if (null == jsonArray || JSONObject.NULL.equals(jsonArray) || jsonArray.length() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isListEmpty(List list) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 25361,
                new Class[]{List.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        boolean flag = false;
        if (list == null || list.isEmpty()) {
            flag = true;
        }
        return flag;
    }

    /**
     * Skips blank text and the word null through isEmptyString, then puts the text on the
     * clipboard under the label "text" and shows a toast.
     */
    public static void copyToClipboard(Context context, String text) {
        if (PatchProxy.proxy(new Object[]{context, text}, null, changeQuickRedirect, true, 25362,
                new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isEmptyString(text)) return;
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", text);
        clipboardManager.setPrimaryClip(clipData);
        ToastManager.getInstance(context).showText("");
    }

    /**
     * 统计被禁用的权限个数
     */
    public static int countDeniedPermissions(
            Activity activity,
            @NonNull String[] permissions, @NonNull int[] grantResults) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{activity, permissions, grantResults}, null,
                changeQuickRedirect, true, 25363, new Class[]{Activity.class, String[].class, int[].class},
                Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        int count = 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (i > 1){
                //只检查前2个权限
                return count;
            }
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            // A denied permission whose rationale may still be shown can be requested again, so it
            // is not counted.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                continue;
            }
            count++;
        }
        return count;
    }

    /**
     * Checks that a version string is made of digits, in the dotted form or plain: null or empty
     * gives false.
     */
    public static boolean isNumericVersion(String version) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{version}, null, changeQuickRedirect, true, 25364,
                new Class[]{String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }

        if (TextUtils.isEmpty(version)) {
            return false;
        }
        if (version.contains(".")) {
            // With exactly one dot, every non-empty piece must be all digits: "10.2" is true,
            // "10.x" false.
            if (version.indexOf('.') == version.lastIndexOf('.')) {
                StringTokenizer st = new StringTokenizer(version, ".");
                while (st.hasMoreElements()) {
                    String token = st.nextToken();
                    int len = token.length();
                    for (int i = --len; i >= 0; i--) {
                        if (!Character.isDigit(token.charAt(i))) {
                            return false;
                        }
                    }
                }
            }
        } else {
            // Without a dot, the whole string must be digits: "102" is true, "1a" false.
            for (int i = version.length() - 1; i >= 0; i--) {
                if (!Character.isDigit(version.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean matchesPattern(String str) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 25373,
                new Class[]{String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        if (isEmptyString(str)) return false;
        String regex = "";
        return str.matches(regex);
    }

    public static String toHalfWidth(String src) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{src}, null, changeQuickRedirect, true, 25365,
                new Class[]{String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // replaceSymbols runs first, so the width conversion sees its output.
        return toHalfWidthNumber(replaceSymbols(src));
    }

    private static String replaceSymbols(String src) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{src}, null, changeQuickRedirect, true, 25366,
                new Class[]{String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        return Pattern.compile("").matcher(src.replaceAll("", "[")
                .replaceAll("", "]")
                .replaceAll("", "!")
                .replaceAll("", ":")).replaceAll("").trim();
    }

    // 全角空格和全角字符转为半角
    private static String toHalfWidthNumber(String src) {
        char[] cs = src.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            // The ideographic space U+3000 becomes a plain space.
            if (cs[i] == '\u3000') {
                cs[i] = (char) 0x20;
            } else if (cs[i] > '\uFF00' && cs[i] < '\uFF5F') {
                cs[i] = (char) (cs[i] - 65248);
            }
        }
        return new String(cs);
    }

    public static Context unwrapContext(Context context) {
        return context;
    }

    public static Bitmap getDrawableBitmap(Drawable drawable) {
        return ImageUtils.drawableToBitmap(drawable);
    }

    /**
     * Removes any fragment already carrying tag, then adds the new one to container under that tag
     * and puts the add on the back stack. Null manager or fragment does nothing.
     */
    public static void replaceFragment(FragmentManager manager, int container, Fragment fragment, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, new Integer(container), fragment, tag}, null, changeQuickRedirect,
                true, 25367,
                new Class[]{FragmentManager.class, Integer.TYPE, Fragment.class, String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (manager == null) {
            return;
        }
        if (fragment == null) {
            return;
        }
        // The removal is committed as its own transaction before the add; commitAllowingStateLoss
        // lets both run even after the activity state was saved, at the cost of not being restored
        // with it.
        FragmentTransaction ft = manager.beginTransaction();
        Fragment old = manager.findFragmentByTag(tag);
        if (old != null) {
            ft.remove(old).commitAllowingStateLoss();
        }

        // A new transaction is needed because the first one was already committed;
        // addToBackStack(null) lets Back undo this add, showing nothing in the container rather
        // than the removed fragment.
        ft = manager.beginTransaction();
        ft.addToBackStack(null);
        ft.add(container, fragment, tag).commitAllowingStateLoss();

    }

    /**
     * Reads the file and returns a data URI: a header built from the extension, then the Base64
     * bytes. Null or empty path, or any read error, gives null.
     */
    public static String encodeImageBase64(String imagePath) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{imagePath}, null, changeQuickRedirect, true,
                25369, new Class[]{String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (imagePath == null || "".equals(imagePath)) {
            return null;
        }
        // For "/x/photo.png" the header is "data:image/png;base64,"; a path without a dot puts the
        // whole path in place of the extension.
        String header = "data:image/" + imagePath.substring(imagePath.lastIndexOf(".") + 1) + ";base64,";
        InputStream fis = null;
        String pictureContent = null;
        try {
            fis = new FileInputStream(imagePath);
            // The buffer is sized from available() and filled by a single read, and only the count
            // actually read is encoded.
            byte[] b = new byte[fis.available()];
            int count = fis.read(b);
            // Base64.DEFAULT wraps the output with line breaks every 76 characters; callers that
            // need one unbroken string must strip them.
            pictureContent = header + Base64.encodeToString(b, 0, count, Base64.DEFAULT);
        } catch (IOException e) {
            pictureContent = null;
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return pictureContent;
    }

    /**
     * Same reading as encodeImageBase64, but header and Base64 body come back as two list entries.
     * A read error gives an empty list, while a null or empty path gives null.
     */
    public static List<String> encodeImageBase64List(String imagePath) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{imagePath}, null, changeQuickRedirect, true,
                25370, new Class[]{String.class}, List.class);
        if (patchResult.isSupported) {
            return (List) patchResult.result;
        }
        if (imagePath == null || "".equals(imagePath)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        String header = "data:image/" + imagePath.substring(imagePath.lastIndexOf(".") + 1) + ";base64,";
        InputStream fis = null;
        try {
            fis = new FileInputStream(imagePath);
            byte[] b = new byte[fis.available()];
            int count = fis.read(b);

            list.add(header);
            list.add(Base64.encodeToString(b, 0, count, Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }


    /**
     * 输入字符串是否为空
     **/
    public static boolean isEmptyOrNull(String str) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 25371,
                new Class[]{String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        // Unlike isEmptyString there is no trimming and the null match is case-sensitive: "  " and
        // "NULL" both give false here.
        return TextUtils.isEmpty(str) || str.equals("null");
    }


    /**
     * Same removal and add as replaceFragment, but always into R.id.right_container and without a
     * back-stack entry, so Back does not undo it.
     */
    public static void replaceRightFragment(final FragmentManager manager, Fragment fragment, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, new Integer(R.id.right_container), fragment, tag}, null,
                changeQuickRedirect, true, 25372,
                new Class[]{FragmentManager.class, Integer.TYPE, Fragment.class, String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (manager == null) {
            return;
        }
        if (fragment == null) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        Fragment old = manager.findFragmentByTag(tag);
        if (old != null) {
            ft.remove(old).commitAllowingStateLoss();
        }

        ft = manager.beginTransaction();
        ft.add(R.id.right_container, fragment, tag).commitAllowingStateLoss();

    }


    /**
     * 获取OAID
     */
    public static String getOaid(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25374,
                new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        return MSAIdUtils.getDeviceOAID(context);
    }


    /**
     * 从父控件中移除
     */
    public static void removeFromParent(View child) {
        if (PatchProxy.proxy(new Object[]{child}, null, changeQuickRedirect, true, 25375, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (child == null) {
            return;
        }
        ViewParent old = child.getParent();
        // The instanceof test also fails for null, so the null check before it is not needed for
        // the cast; parents that are not ViewGroups keep the child.
        if (old != null && old instanceof ViewGroup) {
            ((ViewGroup) old).removeView(child);
        }
    }


    /**
     * 根据Uri获取文件真实地址
     */
    public static String getFilePathFromUri(Context context, Uri contentUri) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, contentUri}, null, changeQuickRedirect,
                true, 25376, new Class[]{Context.class, Uri.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        String filePath = null;
        if (contentUri == null) {
            return null;
        }
        String scheme = contentUri.getScheme();
        if (scheme == null) {
            filePath = contentUri.getPath();
        } else if ("file".equalsIgnoreCase(scheme)) {
            filePath = contentUri.getPath();
        } else if ("content".equalsIgnoreCase(scheme)) {
            // Only providers that expose the _data column give a path; a missing column leaves the
            // result null.
            Cursor cursor = context.getContentResolver().query(contentUri, new String[]{"_data"}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("_data");
                    if (index >= 0) {
                        filePath = cursor.getString(index);
                    }
                }
                // The cursor is closed on every path where it was opened.
                cursor.close();
            }
        }
        return filePath;
    }


    /**
     * 移除 webView 注入的 js
     */
    public static void removeJsInterfaces(WebView view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 25377, new Class[]{WebView.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        view.removeJavascriptInterface("searchBoxJavaBridge_");
        view.removeJavascriptInterface("accessibility");
        view.removeJavascriptInterface("accessibilityTraversal");
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    public static int dip2px(Context ctx, int dp) {
        return dpToPx(ctx, dp);
    }

    /** For fractional sizes such as 0.5dp. */
    public static int dip2px(Context ctx, double dp) {
        // For sizes below one dp: 0.5 dp at density 3 gives 1.5 + 0.5 = 2 px.
        return (int) (dp * getDensity(ctx) + 0.5);
    }

    public static int dipToPx(Context ctx, int dp) {
        return dpToPx(ctx, dp);
    }

    public static int dp2px(Context ctx, int dp) {
        return dpToPx(ctx, dp);
    }

    public static boolean isWifi(Context context) {
        return NetworkUtils.isWifi(context);
    }

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils.isWifi(context);
    }

    public static String getUdid(Context context) {
        return DeviceIdentifier.getUdid(context);
    }

    /** The gateway address for a request's droid_action and droid_domain. */
    public static String getSignedUrl(Context context, String action, String domain, boolean secure) {
        return getBaseUrl(context, action, domain, secure);
    }

    /** The image compressed as compressImage does, decoded again; null when that fails. */
    public static Bitmap decodeFileBitmap(String path, int maxWidth, int maxHeight, int maxFileSize) {
        String compressed = compressImage(path, maxWidth, maxHeight, maxFileSize);
        // TextUtils.isEmpty covers both the null and the empty failure results of compressImage;
        // the compressed file is then decoded at full size with no sampling.
        return TextUtils.isEmpty(compressed) ? null : BitmapFactory.decodeFile(compressed);
    }

    /** Works out the screen-dependent sizes (the title bar height) for the given context. */
    public static void initScreenInfo(Context context) {
        initTitleBarHeight(context);
    }

    /** The router link of a product page. */
    public static String getProductUrl(String productId) {
        return "product://pid=" + productId;
    }

    public static Bundle getCommonExtras(Context context) {
        return buildPageBundle(context);
    }

    public static long getTimeOffset(Context context) {
        // Delegates to StringUtils.getTimeOffset.
        return com.dangdang.utils.StringUtils.getTimeOffset(context);
    }

    /** When the app was first installed and launched (ms), 0 when the package is not found. */
    public static long getLaunchTime(Context context) {
        try {
            // Read from the package info each call; firstInstallTime is not reset by app updates.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    public static String formatPrice(String price) {
        return com.dangdang.utils.StringUtils.formatPrice(price);
    }

    public static boolean isNumber(String text) {
        return com.dangdang.utils.StringUtils.isNumber(text);
    }

    /**
     * The price against the original price on a ten-point scale with one decimal, "8.5" for 85
     * against 100; empty when either is no number or the original price is zero.
     */
    public static String getDiscount(String price, String originalPrice) {
        try {
            float original = Float.parseFloat(originalPrice.trim());
            if (original == 0.0f) {
                return "";
            }
            // 59 against 99: 59 * 10 / 99 = 5.9596, times 10 gives 59.596, which rounds to 60 and
            // divides to 6.0, formatted as "6.0".
            float d = ((float) Math.round(Float.parseFloat(price.trim()) * 10.0f / original * 10.0f)) / 10.0f;
            // String.format uses the default locale, so some locales print a comma instead of a
            // dot.
            return String.format("%.1f", d);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static boolean isTablet() {
        // Returns tabletFlag, which no method shown here sets.
        return tabletFlag;
    }

    /** Lists take their footer out on tablets and keep it, shrunk, elsewhere. */
    public static boolean canRemoveFooter() {
        return tabletFlag;
    }

    public static boolean isLowApiLevel() {
        return tabletFlag;
    }

    /** "release,model,width*height", filled in by initDeviceInfo. */
    public static String getDeviceInfo() {
        return deviceInfo;
    }

    /** A new unique id. */
    public static String getGuid() {
        // Random type-4 UUID in its 36-character hyphenated form, new on every call.
        return java.util.UUID.randomUUID().toString();
    }

    public static int parseColor(String color, int defaultColor) {
        return parseColorOr(color, defaultColor);
    }

    /** Prepares a newly found WebView: takes out the injected script interfaces. */
    public static void setupWebView(WebView view) {
        removeJsInterfaces(view);
    }
}
