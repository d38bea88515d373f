/*
 * On a launch where the app has never been updated and the build reports one particular channel
 * id, reads an install referrer, install time and click time from an app-store content provider.
 * It logs the channel and sends the values to a server in an asynchronous JSON request.
 * handleFirstInstall is the entry point, isFirstInstall gates it, and submitHwsReport sends only
 * while the context is still usable. Each method is first routed through the hot-patch proxy.
 */
package com.dangdang.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.JsonRequest4;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public final class HWSPackageHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HWSPackageHelper() {
    }

    public static void handleFirstInstall(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 33668, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Both conditions must hold; any other channel id skips the query entirely.
            if (isFirstInstall(context) && StringUtils.getChannelId(context).equals("537-100380")) {
                AppLogger.debug("HWSPackageHelper", "is first install.....");
                Cursor cursor = null;

                try {
                    // Selection arguments carry this app's package name, and no projection is
                    // given. The code reads the row's columns by index: 0 is the referrer, 1 the
                    // install time and 2 the click time.
                    cursor = context.getContentResolver().query(Uri.parse("content://com.huawei.appmarket.commondata/item/5"), (String[])null, (String)null, new String[]{"com.dangdang.buy2"}, (String)null);
                    String installTime;
                    if (cursor != null) {
                        AppLogger.debug("HWSPackageHelper", "cursor=" + cursor.toString());
                        // Only the first row is used.
                        cursor.moveToFirst();
                        installTime = cursor.getString(1);
                        String clickTime = cursor.getString(2);
                        AppLogger.debug("HWSPackageHelper", "installTime=" + installTime + "clickTime=" + clickTime);
                        String referrer = cursor.getString(0);
                        AppLogger.debug("HWSPackageHelper", "referrer=" + referrer);
                        String channel = "";
                        String callback = "";
                        String taskId = "";

                        // A referrer given as JSON supplies channel, callback and taskid, but only
                        // when its "channel" value is non-empty. Otherwise all three stay "".
                        try {
                            JSONObject referrerJo = NBSJSONObjectInstrumentation.init(referrer);
                            if (!TextUtils.isEmpty(referrerJo.optString("channel"))) {
                                AppLogger.debug("HWSPackageHelper", "is new HWStore.....".concat(String.valueOf(referrer)));
                                channel = referrerJo.optString("channel");
                                callback = referrerJo.optString("callback");
                                taskId = referrerJo.optString("taskid");
                            }
                        } catch (Exception e) {
                            // a referrer that is not JSON is used as the channel itself
                            channel = referrer;
                            AppLogger.debug("HWSPackageHelper", "is old HWStore.....".concat(String.valueOf(referrer)));
                        } finally {
                            // Runs for both JSON and plain referrers, so once a row has been read
                            // the channel is logged and one report is sent. With a plain referrer,
                            // callback and taskId are sent as "".
                            AppLogger.logEvent(context, 1002, 10000, channel);
                            submitHwsReport(context, channel, callback, taskId, clickTime, installTime);
                        }
                    } else {
                        AppLogger.debug("HWSPackageHelper", "cursor=null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closes the cursor on every path, including failures after the query
                    // returned.
                    if (cursor != null) {
                        cursor.close();
                    }

                }

            }
        }
    }

    private static void submitHwsReport(Context context, String channel, String callback, String taskId, String clicktime, String installtime) {
        if (!PatchProxy.proxy(new Object[]{context, channel, callback, taskId, clicktime, installtime}, (Object)null, changeQuickRedirect, true, 33669, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // Skips the request when the context is null or is an Activity that is finishing.
            if (!isContextGone(context)) {
                JsonRequest4 hwsRequest = new JsonRequest4(context, channel, callback, taskId, clicktime, installtime);
                // The report runs in the background, without a loading indicator or toast.
                hwsRequest.setShowLoading(false);
                hwsRequest.setShowToast(false);
                hwsRequest.asyncJsonRequest(() -> {
                    onComplete();
                });
            }
        }
    }

    private static void onComplete() {
    }

    /**
     * True for null, or for an Activity that is finishing. Any other non-null context, such as the
     * application context, counts as usable.
     */
    private static boolean isContextGone(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 33670, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (context == null) {
            return true;
        } else {
            return context instanceof Activity && ((Activity)context).isFinishing();
        }
    }

    /**
     * True when the package's first install time equals its last update time. That holds on every
     * launch until the first update, not only the first launch. A missing package or info gives
     * false.
     */
    private static boolean isFirstInstall(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 33671, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (context != null && context.getPackageManager() != null) {
            PackageManager pm = context.getPackageManager();

            try {
                PackageInfo info = pm.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
                if (info == null) {
                    return false;
                } else {
                    AppLogger.debug("HWSPackageHelper", "firstInstallTime" + info.firstInstallTime);
                    AppLogger.debug("HWSPackageHelper", "lastUpdateTime" + info.lastUpdateTime);
                    return info.firstInstallTime == info.lastUpdateTime;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }
}
