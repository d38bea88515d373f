/*
 * Implements SystemProvider on top of Android: the wall clock, ConnectivityManager and
 * TelephonyManager for network state, fixed size limits, SystemCompat for broadcasts,
 * PackageManager for uid checks, a NotificationManager, and Thread.start. Every method first calls
 * PatchProxy.isSupport with its own id; when that returns true, the method returns
 * PatchProxy.accessDispatch's result instead of running its body. Connectivity and telephony
 * services are looked up on each call, while the notification manager is fetched once in the
 * constructor and reused.
 */
package com.dangdang.core.download.provider;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动态下载系统实现接口实现类
 */
 public final class DefaultSystemProvider implements SystemProvider {

	 /**
	  * Passed to PatchProxy in every method here; a method's own body runs only when isSupport
	  * returns false for it.
	  */
	 public static ChangeQuickRedirect patchRedirect;
     /** Context used to obtain system services. */
     private Context context;
     /**
      * Looked up once in the constructor and shared by showNotification, cancelNotification and
      * cancelAllNotifications.
      */
     private NotificationManager notificationManager;

     /**
      * context must be non-null, because getSystemService is called on it immediately. It is also
      * kept for later connectivity, telephony and package lookups.
      */
     public DefaultSystemProvider(Context context) {
         this.context = context;
         notificationManager = (NotificationManager) context.getSystemService(
                 Context.NOTIFICATION_SERVICE);
     }

     /** {@inheritDoc} */
     @Override
     public long getCurrentTime() {
         if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 24278, new Class[0], Long.TYPE)) {
             return ((Long) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 24278, new Class[0], Long.TYPE)).longValue();
         } else {
             return System.currentTimeMillis();
         }
     }

     /**
      * Returns null both when no ConnectivityManager is available and when no network is active.
      * Otherwise it returns the active network's ConnectivityManager type constant, such as
      * TYPE_WIFI or TYPE_MOBILE.
      */
     @Override
     public Integer getNetworkType() {
         if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 24279, new Class[0], Integer.class)) {
             return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 24279, new Class[0], Integer.class);
         } else {
             ConnectivityManager connectivity =
                     (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
             if (connectivity == null) {
                 Log.w("DownloadManager", "couldn't get connectivity manager");
                 return null;
             }

             NetworkInfo activeInfo = connectivity.getActiveNetworkInfo();
             if (activeInfo == null) {
                 if (DownloadLogConfig.verbose) {
                     Log.v("DownloadManager", "network is not available");
                 }
                 return null;
             }
             return activeInfo.getType();
         }
     }

     /**
      * True only when the active network is mobile and TelephonyManager reports roaming. Wi-Fi or
      * no active network gives false, even while the phone itself is roaming.
      */
     @Override
     public boolean isRoaming() {
         if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 24280, new Class[0], Boolean.TYPE)) {
             return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 24280, new Class[0], Boolean.TYPE)).booleanValue();
         } else {
             ConnectivityManager connectivity =
                     (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
             if (connectivity == null) {
                 Log.w("DownloadManager", "couldn't get connectivity manager");
                 return false;
             }

             boolean isMobile = false;
             NetworkInfo activeInfo = connectivity.getActiveNetworkInfo();
             if (activeInfo != null && activeInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                 isMobile = true;
             }

             final TelephonyManager tm =
                     (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
             // The && short-circuits, so TelephonyManager is asked about roaming only when the
             // active network is mobile.
             boolean isRoaming = isMobile && tm.isNetworkRoaming();
             if (DownloadLogConfig.verbose && isRoaming) {
                 Log.v("DownloadManager", "network is roaming");
             }
             return isRoaming;
         }
     }

     /**
      * 2147483648 is 2^31 bytes, one past Integer.MAX_VALUE, so it only fits in a long.
      */
     @Override
     public Long getMaxSizeLimit() {
         if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 24281, new Class[0], Long.class)) {
             return (Long) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 24281, new Class[0], Long.class);
         } else {
             // 2 GB
             return 2147483648L;
         }
     }

     /**
      * 1073741824 is 2^30 bytes, exactly half of getMaxSizeLimit.
      */
     @Override
     public Long getMinSizeLimit() {
         if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 24282, new Class[0], Long.class)) {
             return (Long) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 24282, new Class[0], Long.class);
         } else {
             // 1 GB
             return 1073741824L;
         }
     }

     @Override
     public void sendBroadcastCompat(Intent intent) {
         // This method returns early from the PatchProxy branch instead of using else; the effect
         // is the same as in the other methods.
         if (PatchProxy.isSupport(new Object[]{intent}, this, patchRedirect, false, 24283, new Class[]{Intent.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{intent}, this, patchRedirect, false, 24283, new Class[]{Intent.class}, Void.TYPE);
             return;
         }
    	 SystemCompat.getInstance().sendBroadcastCompat(this.context, intent);
     }

     /**
      * getApplicationInfo throws NameNotFoundException to the caller when packageName is not
      * installed. Otherwise the package's uid is compared with uid, with flags 0 since only the
      * uid is read.
      */
     @Override
     public boolean isPackageUid(int uid,String packageName) throws PackageManager.NameNotFoundException {
         if (PatchProxy.isSupport(new Object[]{new Integer(uid), packageName}, this, patchRedirect, false, 24284, new Class[]{Integer.TYPE, String.class}, Boolean.TYPE)) {
             return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(uid), packageName}, this, patchRedirect, false, 24284, new Class[]{Integer.TYPE, String.class}, Boolean.TYPE)).booleanValue();
         } else {
             PackageManager pm = context.getPackageManager();
             ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
             return ai.uid == uid;
         }
     }

     @Override
     public void showNotification(long id,Notification notification) {
         if (PatchProxy.isSupport(new Object[]{new Long(id), notification}, this, patchRedirect, false, 24285, new Class[]{Long.TYPE, Notification.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{new Long(id), notification}, this, patchRedirect, false, 24285, new Class[]{Long.TYPE, Notification.class}, Void.TYPE);
         } else {
             // The long id is cast to int, keeping only its low 32 bits, so 4294967297 (2^32 + 1)
             // posts under id 1. cancelNotification applies the same cast, so cancelling with the
             // same long id reaches the same notification.
             notificationManager.notify((int) id, notification);
         }
     }

     @Override
     public void cancelNotification(long id) {
         if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, patchRedirect, false, 24286, new Class[]{Long.TYPE}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, patchRedirect, false, 24286, new Class[]{Long.TYPE}, Void.TYPE);
         } else {
             notificationManager.cancel((int) id);
         }
     }

     @Override
     public void cancelAllNotifications() {
         if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 24287, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 24287, new Class[0], Void.TYPE);
         } else {
             // NotificationManager.cancelAll removes every notification this app has posted,
             // including ones not shown through this provider.
             notificationManager.cancelAll();
         }
     }

     @Override
     public void startThread(Thread thread) {
         if (PatchProxy.isSupport(new Object[]{thread}, this, patchRedirect, false, 24288, new Class[]{Thread.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{thread}, this, patchRedirect, false, 24288, new Class[]{Thread.class}, Void.TYPE);
         } else {
             // Passing a Thread that has already been started makes Thread.start throw
             // IllegalThreadStateException.
             thread.start();
         }
     }
 }
