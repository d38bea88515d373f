/*
 * Abstracts the system access that dynamic downloads need: clock, network state, size limits,
 * broadcasts, package uid checks, notifications and thread start.
 */
package com.dangdang.core.download.provider;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * 动态下载系统抽象接口
 */
 public interface SystemProvider {

     long getCurrentTime();
     /**
      * DefaultSystemProvider returns null here when no network is active.
      */
     Integer getNetworkType();
     boolean isRoaming();
     Long getMaxSizeLimit();
     Long getMinSizeLimit();
     void sendBroadcastCompat(Intent intent);
   	 boolean isPackageUid(int uid,String packageName) throws PackageManager.NameNotFoundException;
   	 void showNotification(long id,Notification notification);
     void cancelNotification(long id);
     void cancelAllNotifications();
     void startThread(Thread thread);
}
