/*
 * Serializable base for push payloads, holding type, pid, a tracking key and the fixed push-system
 * number given at construction. buildKeyFromTypeAndPid composes the tracking key and appends a
 * system name chosen from that number. buildKey and fillFromMap read "type" and "pId" from a
 * vendor extra map.
 */
package com.dangdang.buy2.push.message;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Map;

public class PushPayload implements Serializable {
  public static ChangeQuickRedirect changeQuickRedirect;

  public String trackingKey;

  public String type;
  public String pid;

  /**
   * Fixed at construction; getSystemSuffix maps 3, 4 and 5 to huawei, oppo and vivo, and maps 2 or
   * any other value to xiaomi.
   */
  protected final int systemType;

  public final int getSystemType() {
    return systemType;
  }

  public PushPayload(int systemType) {
    // The string fields start as empty strings rather than null.
    this.trackingKey = "";
    this.type = "";
    this.pid = "";
    this.systemType = systemType;
  }

  public final String buildKey(Map extra) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{extra}, this, changeQuickRedirect, false, 18373,
        new Class[]{Map.class}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // A null map gives an empty key with no system suffix, while an empty map gives "type=#pid="
    // plus the suffix.
    if (extra == null) {
      return "";
    }
    String type = (extra.get("type") == null) ? "" : extra.get("type").toString();
    String pId = (extra.get("pId") == null) ? "" : extra.get("pId").toString();

    return buildKeyFromTypeAndPid(type, pId);
  }

  public final String buildKeyFromTypeAndPid(String type, String pid) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{type, pid}, this, changeQuickRedirect, false, 18374,
        new Class[]{String.class, String.class}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }

    // Example: type "3", pid "88" and systemType 3 give "type=3#pid=88#system=huawei"; a null or
    // empty part is left blank, as in "type=#pid=88#system=xiaomi" for systemType 2.
    StringBuilder sb = new StringBuilder();
    sb.append("type=");
    if (!TextUtils.isEmpty(type)) {
      sb.append(type);
    }

    sb.append("#pid=");
    if (!TextUtils.isEmpty(pid)) {
      sb.append(pid);
    }

    sb.append(getSystemSuffix());

    return sb.toString();
  }

  public final void fillFromMap(Map extra) {
    if (PatchProxy.proxy(new Object[]{extra}, this, changeQuickRedirect, false, 18375,
        new Class[]{Map.class}, void.class).isSupported) {
      return;
    }
    // A null map leaves the current type and pid unchanged; absent keys set them to empty strings.
    if (extra == null) {
      return;
    }
    this.type = (extra.get("type") == null) ? "" : extra.get("type").toString();
    this.pid = (extra.get("pId") == null) ? "" : extra.get("pId").toString();
  }

  private String getSystemSuffix() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18376,
        new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    StringBuilder sb = new StringBuilder();
    sb.append("#system=");
    switch (systemType) {
      case 2:
        sb.append("xiaomi");
        break;
      case 3:
        sb.append("huawei");
        break;
      case 4:
        sb.append("oppo");
        break;
      case 5:
        sb.append("vivo");
        break;
      default:
        sb.append("xiaomi");
    }

    return sb.toString();
  }
}
