/*
 * Wraps Android APIs whose behaviour changed across releases, mostly around Android 8.0. Static
 * helpers choose window types by SDK level and read the device serial. The rest live on a lazily
 * created singleton whose application context is stored by init, so init must run before any
 * instance method that uses that context, which is otherwise null. registerConnectivityReceiver
 * also creates the two notification channels that the builder methods name, and the short methods
 * at the end only forward to the main ones.
 */
package com.dangdang.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.List;

/**
 * 系统版本兼容工具，对oreo版本改动影响的地方进行了部分兼容
 */
public class SystemCompat {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Application context stored by init; null until init runs.
     */
    private Context context;

    private static SystemCompat instance;
    private SystemCompat() {
    }
    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static final synchronized SystemCompat getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33200, new Class[0], SystemCompat.class);
        if (result.isSupported) {
            return (SystemCompat) result.result;
        } else {
            if (instance == null) {
                instance = new SystemCompat();
            }
            return instance;
        }
    }

    public final void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 33201, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Keeps the application context rather than the caller's, so the long-lived singleton
            // never holds an Activity.
            this.context = context.getApplicationContext();
        }
    }

    /**
     * 根据系统版本设置弹窗级别window的type，8.0及以上使用TYPE_APPLICATION_OVERLAY
     * @param windowParams
     */
    public static void setWindowType(WindowManager.LayoutParams windowParams) {
        // SDK 24 and 25 get TYPE_PHONE, and 23 and below get TYPE_TOAST. Example: SDK 25 gives
        // TYPE_PHONE, and SDK 23 gives TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            windowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
    }

    /**
     * 根据系统版本设置dialog window的type，8.0及以上使用TYPE_APPLICATION_OVERLAY
     * @param windowParams
     */
    public static void setDialogWindowType(WindowManager.LayoutParams windowParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            // Below 8.0, dialogs use TYPE_SYSTEM_ERROR instead.
            windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
    }
	
	/**
     * 8.0及以上系统动态注册网络变化监听receiver，并创建通知渠道
     * @param receiver
     */
    public final void registerConnectivityReceiver(BroadcastReceiver receiver) {
        // Below 8.0, nothing is registered and no channels are created. On 8.0 or later, each call
        // registers the receiver again.
        if (PatchProxy.proxy(new Object[]{receiver}, this, changeQuickRedirect, false, 33202, new Class[]{BroadcastReceiver.class}, Void.TYPE).isSupported) {
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.registerNetworkConnectivityReceiver(receiver);
            this.createNotificationChannel();
        }

    }

    /**
     * 8.0及以上系统且isRegister为false时动态注册网络变化监听receiver
     * @param isRegister 为true时不做receiver注册动作
     * @param receiver
     * @return 是否进行了注册
     */
    public final boolean registerConnectivityReceiverIfNeeded(boolean isRegister, BroadcastReceiver receiver) {
        // Returns true only when this call registered the receiver; below 8.0, or with isRegister
        // true, it does nothing.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{isRegister ? (byte) 1 : (byte) 0, receiver}, this, changeQuickRedirect, false, 33203, new Class[]{Boolean.TYPE, BroadcastReceiver.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isRegister) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // Registered on the stored application context, so the receiver is tied to the
            // application rather than to any one screen.
            this.context.registerReceiver(receiver, filter);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 7.0及以上系统通过FileProvider提供Uri，并给能处理intent的应用授予读权限；
     * 7.0以下直接使用file Uri
     * @param intent
     * @param file
     * @return
     */
    public final Uri getFileUriForIntent(Intent intent, File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, file}, this, changeQuickRedirect, false, 33204, new Class[]{Intent.class, File.class}, Uri.class);
        if (result.isSupported) {
            return (Uri) result.result;
        } else if (file != null) {
            Uri uri = null;

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority is the package name plus .fileProvider and must match the
                    // FileProvider declared for the app. A file outside the provider's configured
                    // paths makes getUriForFile throw, and the outer catch then returns null.
                    uri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".fileProvider", file);

                    // Grants read access to every activity that can handle the intent, on top of
                    // the flag, so any of them can open the URI. A failure here is ignored, and
                    // the URI is still returned.
                    try {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        List resInfoList = this.context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                        for (int i = 0; i < resInfoList.size(); i++) {
                            ResolveInfo resolveInfo = (ResolveInfo) resInfoList.get(i);
                            String packageName = resolveInfo.activityInfo.packageName;
                            this.context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                    } catch (Throwable ignored) {
                    }
                } else {
                    // Before 7.0, a plain file URI is returned with no grants.
                    uri = Uri.fromFile(file);
                }
            } catch (Throwable e) {
                return null;
            }

            return uri;
        } else {
            // A null file gives null without touching the context.
            return null;
        }
    }

    /**
     * 同getFileUriForIntent方法，这里不用intent参数
     * @param file
     * @return
     */
    public final Uri getFileUri(File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 33205, new Class[]{File.class}, Uri.class);
        if (result.isSupported) {
            return (Uri) result.result;
        } else {
            // There is no intent here, so no read grants are made; a caller that shares this URI
            // has to grant access itself. Any exception, including one from a null file, leaves
            // the result null.
            Uri uri = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".fileProvider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
            } catch (Throwable ignored) {
            }

            return uri;
        }
    }

    /**
     * getSerial方法在8.0及以上真正的获取方式前提是有权限READ_PHONE_STATE
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceSerial() {
        // Android 8.0 to 9 read the serial through Build.getSerial only with READ_PHONE_STATE, and
        // otherwise return unknown. Earlier releases use Build.SERIAL, and 10 and later return an
        // empty string without reading anything.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33206, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return PermissionHelper.hasPermission("android.permission.READ_PHONE_STATE") ? Build.getSerial() : "unknown";
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Build.SERIAL;
        } else {
            return "";
        }
    }

    /**
     * 8.0及以上动态注册网络状态监听receiver
     * @param receiver
     */
    private void registerNetworkConnectivityReceiver(BroadcastReceiver receiver) {
        // Does the same registration as registerConnectivityReceiverIfNeeded, without the flag or
        // a result.
        if (PatchProxy.proxy(new Object[]{receiver}, this, changeQuickRedirect, false, 33207, new Class[]{BroadcastReceiver.class}, Void.TYPE).isSupported) {
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Called only from the 8.0 branch of registerConnectivityReceiver, which the
     * NotificationChannel API requires.
     */
    @TargetApi(26)
    private void createNotificationChannel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33208, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            NotificationManager manager = (NotificationManager) this.context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // The default channel vibrates and shows lights; the download channel is silent,
                // with no sound and no vibration. Their ids are the ones the builder methods pass.
                NotificationChannel channel = new NotificationChannel("dd_default_notification_id", "dd_default_channel", NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableVibration(true);
                channel.enableLights(true);
                manager.createNotificationChannel(channel);
                channel = new NotificationChannel("dd_download_notification_id", "dd_download_channel", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setSound(null, null);
                channel.enableVibration(false);
                manager.createNotificationChannel(channel);
            }

        }
    }

    /**
     * 获取notification的builder
     * @param ctx
     * @return
     */
    public final NotificationCompat.Builder createDefaultNotificationBuilder(Context ctx) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ctx}, this, changeQuickRedirect, false, 33209, new Class[]{Context.class}, NotificationCompat.Builder.class);
        if (result.isSupported) {
            return (NotificationCompat.Builder) result.result;
        } else {
            // The channel id goes to both the constructor and setChannelId. On 8.0 and later, a
            // notification posted to a channel that was never created is not shown, so
            // registerConnectivityReceiver must have run first.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "dd_default_notification_id");
            builder.setChannelId("dd_default_notification_id");
            return builder;
        }
    }

    /**
     * 获得notificaion的builder
     * @param ctx
     * @param notificaionChannelId
     * @return
     */
    public final NotificationCompat.Builder createNotificationBuilder(Context ctx, String notificaionChannelId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ctx, notificaionChannelId}, this, changeQuickRedirect, false, 33210, new Class[]{Context.class, String.class}, NotificationCompat.Builder.class);
        if (result.isSupported) {
            return (NotificationCompat.Builder) result.result;
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, notificaionChannelId);
            // Download notifications alert only when first posted, so repeated progress updates
            // stay quiet.
            if ("dd_download_notification_id".equals(notificaionChannelId)) {
                builder.setOnlyAlertOnce(true);
            }

            builder.setChannelId(notificaionChannelId);
            return builder;
        }
    }

    /**
     * Returns true below 6.0, or when overlays are already allowed. Otherwise it opens the system
     * overlay settings for this package and returns false at once. The user's choice on that
     * screen is not seen here, so callers must check again later.
     */
    public final boolean checkOverlayPermission() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33214, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this.context)) {
                return true;
            } else {
                boolean granted = false;
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.context.getPackageName()));
                // NEW_TASK is required because the stored context is the application context, not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
                return granted;
            }
        } else {
            return true;
        }
    }

    /**
     * This method and the three below only forward to getFileUri or getFileUriForIntent.
     */
    public final Uri getUriForFile(File file) {
        return getFileUri(file);
    }

    public final Uri getUriForFile(Intent intent, File file) {
        return getFileUriForIntent(intent, file);
    }

    public final Uri getUriForIntent(Intent intent, File file) {
        return getFileUriForIntent(intent, file);
    }

    public final Uri getUri(Intent intent, File file) {
        return getFileUriForIntent(intent, file);
    }

    /** Sends the broadcast to this app's own receivers: an intent that names no package or component gets this app's package. */
    public final void sendBroadcastCompat(Context context, Intent intent) {
        if (intent.getPackage() == null && intent.getComponent() == null) {
            intent.setPackage(context.getPackageName());
        }
        context.sendBroadcast(intent);
    }

    /** The download receiver resumes downloads on connectivity changes. */
    public final boolean registerDownloadReceiver(boolean isRegister, BroadcastReceiver receiver) {
        return registerConnectivityReceiverIfNeeded(isRegister, receiver);
    }

    /**
     * This method and setupLayoutParams only forward to setWindowType.
     */
    public static void adjustLayoutParams(WindowManager.LayoutParams windowParams) {
        setWindowType(windowParams);
    }

    public final void setupLayoutParams(WindowManager.LayoutParams windowParams) {
        setWindowType(windowParams);
    }

    /**
     * Forwards to checkOverlayPermission, so it may also open the settings screen; canShow does
     * the same.
     */
    public final boolean canDrawOverlays() {
        return checkOverlayPermission();
    }

    public final boolean canShow() {
        return checkOverlayPermission();
    }

    /**
     * These two forward to the channel builder methods above.
     */
    public final NotificationCompat.Builder getNotificationBuilder(Context ctx, String channelId) {
        return createNotificationBuilder(ctx, channelId);
    }

    public final NotificationCompat.Builder createNotificationBuilder(Context ctx) {
        return createDefaultNotificationBuilder(ctx);
    }
}
