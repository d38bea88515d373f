/*
 * Base class for login requests that carry device data. The constructor reads six values once from
 * a DeviceInfo built on the context, and appendDeviceInfo copies the non-empty ones into a
 * parameter map. Subclasses call appendDeviceInfo from their request method. Because the values
 * are captured at construction, a request object reused later still sends the earlier readings.
 */
package com.dangdang.loginplug.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.loginplug.utils.DeviceInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * TODO<请求加入设备信息Request基类>
 */
public class DeviceInfoRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String area = "";//区域
    private String coordX = "";//位置信息 X坐标
    private String coordY = "";//位置信息 Y坐标
    private String imei = "";//IMEI码
    private String mac = "";//Mac码
    private String oaid = "";//OAID

    public DeviceInfoRequest(Context context) {
        super(context);
        DeviceInfo mDeviceInfo = new DeviceInfo(context);// 设备信息

        // Each field is filled from the DeviceInfo getter on its line and is later sent under the
        // field's own key; e.g. the value of getDeviceId goes out as area.
        area = mDeviceInfo.getDeviceId();
        coordX = mDeviceInfo.getLongitude();
        coordY = mDeviceInfo.getLatitude();
        imei = mDeviceInfo.getDeviceCode();//(IMEI)
        mac = mDeviceInfo.getDeviceSerial();//MAC
        oaid = mDeviceInfo.getNetType();
    }

    public final Map<String, String> appendDeviceInfo(Map<String, String> maps) {
        // When PatchProxy supports the call, its result is returned instead and none of the code
        // below runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{maps}, this, changeQuickRedirect, false, 36427, new Class[]{Map.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map<String, String>) proxyResult.result;
        }
        // TextUtils.isEmpty is true for both null and "", so a value DeviceInfo could not supply
        // is left out rather than sent empty; each value that is sent is also logged under the tag
        // logininfo.
        if (!TextUtils.isEmpty(oaid)) {
            maps.put("oaid", oaid);
            AppLogger.info("logininfo", oaid);
        }
        if (!TextUtils.isEmpty(imei)) {
            maps.put("imei", imei);
            AppLogger.info("logininfo", imei);
        }
        if (!TextUtils.isEmpty(mac)) {
            maps.put("mac", mac);
            AppLogger.info("logininfo", mac);
        }
        if (!TextUtils.isEmpty(area)) {
            try {
                // Only area is URL-encoded, e.g. "a b" becomes "a+b", while the log line below
                // still shows the raw value. UTF-8 is a charset every Java platform must support,
                // so the catch is not expected to run; if it did, area would simply be left out.
                maps.put("area", java.net.URLEncoder.encode(area, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            AppLogger.info("logininfo", area);
        }
        if (!TextUtils.isEmpty(coordX)) {
            maps.put("x", coordX);
            AppLogger.info("logininfo", coordX);
        }
        if (!TextUtils.isEmpty(coordY)) {
            maps.put("y", coordY);
            AppLogger.info("logininfo", coordY);
        }
        return maps;
    }
}
