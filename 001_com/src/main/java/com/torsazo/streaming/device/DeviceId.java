/*
 * Builds a device id by hashing the OS release, model, Wi-Fi MAC address, telephony device id and
 * screen size joined together, and keeps the first 32 of the 40 SHA-1 hex characters.
 */
package com.torsazo.streaming.device;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.UUID;

public final class DeviceId {
  /**
   * Made once when the class loads, so the fallback id stays the same within a run but differs
   * across runs.
   */
  public final static String DEVICE_UUID = UUID.randomUUID().toString();
  public static String buildDeviceId(Activity activity) {
    try {
      DisplayMetrics display = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(display);
      WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
      TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE); //IMEI
      StringBuffer deviceInfo = new StringBuffer()
              .append(android.os.Build.VERSION.RELEASE)
              .append(android.os.Build.MODEL)
              .append(wifiManager.getConnectionInfo().getMacAddress())
              .append(tm.getDeviceId())
              .append(display.heightPixels)
              .append(display.widthPixels);
      return Sha1Util.sha1Hex(deviceInfo.toString()).substring(0, 32);
    } catch (Exception e) {
      // Any Exception thrown while gathering or hashing the values falls back to DEVICE_UUID.
      return DEVICE_UUID;
    }
  }
}
