/*
 * Bindable service that gets one battery-saving location fix from the AMap SDK, saves the
 * coordinates and passes the address on to a district lookup. onCreate prepares LocationPrefs and
 * submits LocationDelayTask to a background executor. startLocation configures and starts the
 * client, and results arrive in onLocationChanged. A bound screen gets the service through
 * LocationBinder, registers a LocationCallback and hears of success or failure. The failure paths
 * stop the service, and all but the exception path in onLocationChanged write a default location
 * when no province id is stored.
 */
package com.dangdang.buy2.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dangdang.buy2.address.request.DistrictListRequest;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LocationPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LocationService extends Service implements AMapLocationListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 声明AMapLocationClient类对象
     */
    AMapLocationClient locationClient = null;
    /**
     * 声明AMapLocationClientOption对象
     */
    AMapLocationClientOption locationOption = null;
    LocationPrefs locationHelper;
    private final IBinder binder = new LocationBinder();
    /** Told of the outcome when a screen has bound to this service to look up its location. */
    private LocationCallback locationListener;

    /** Outcome of a location lookup, for a screen that has bound to this service. */
    public interface LocationCallback {
        void onLocationFound(double lat, double lng);

        void onLocationFailed();
    }

    /** Binder handed to bound screens, through which they reach this service. */
    public class LocationBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    /**
     * Holds a single listener: a new call replaces the previous one, and null stops notifications.
     */
    public void setLocationListener(LocationCallback listener) {
        this.locationListener = listener;
    }

    /**
     * Does nothing when no listener is registered.
     */
    private void notifyLocationFailed() {
        if (locationListener != null) {
            locationListener.onLocationFailed();
        }
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
        locationHelper = new LocationPrefs(getApplicationContext());
        // Location is not started here; LocationDelayTask is submitted to the background executor
        // with this service.
        BackgroundExecutor.getInstance().submit(new LocationDelayTask(this));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19110, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The client is null when startLocation never ran. It is cleared after being destroyed so
        // that it is not used again.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start intents carry no work here, since the lookup begins in onCreate; the system will
        // not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * 启动一次省电模式的定位
     */
    void startLocation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationListener(this);
            locationOption = new AMapLocationClientOption();
            // One fix in battery-saving mode, with a 10-second HTTP timeout, no Wi-Fi scan and
            // cached locations allowed.
            locationOption.setHttpTimeOut(10000L);
            locationOption.setWifiScan(false);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            locationOption.setOnceLocation(true);
            locationOption.setLocationCacheEnable(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
            // this runs on a background thread: the bound screen is told on the main thread
            BackgroundExecutor.getInstance().executeOnMainThread(this::notifyLocationFailed);
            stopSelf();
            //定位失败，使用默认值
            if (TextUtils.isEmpty(locationHelper.getProvinceId())) {
                locationHelper.setDefaultLocation();
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (PatchProxy.proxy(new Object[]{aMapLocation}, this, patchRedirect, false, 19112, new Class[]{AMapLocation.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Error code 0 is AMap's success code; a null or non-zero result takes the failure
            // branch.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                String country = aMapLocation.getCountry();
                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();
                String street = aMapLocation.getStreet();

                // Builds a semicolon-separated address and skips empty parts: country C, province
                // P, an empty city, district D and street S give "C;P;D;S". With no country, the
                // string starts with ";".
                StringBuilder addr = new StringBuilder();
                if (!TextUtils.isEmpty(country)) {
                    addr.append(country);
                }
                if (!TextUtils.isEmpty(province)) {
                    addr.append(";");
                    addr.append(province);
                }
                if (!TextUtils.isEmpty(city)) {
                    addr.append(";");
                    addr.append(city);
                }
                if (!TextUtils.isEmpty(district)) {
                    addr.append(";");
                    addr.append(district);
                }
                if (!TextUtils.isEmpty(street)) {
                    addr.append(";");
                    addr.append(street);
                }
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                // The bound screen hears of success before the coordinates are saved and before
                // the district lookup starts.
                if (locationListener != null) {
                    locationListener.onLocationFound(latitude, longitude);
                }

                CommonPrefs commPref = CommonPrefs.getInstance(this);
                // Stored as strings under the keys "latitude" and "longtitude".
                commPref.put("latitude", String.valueOf(latitude));
                commPref.put("longtitude", String.valueOf(longitude));

                // The district lookup needs a province. The request runs without loading UI or
                // toasts, and LocationResponseCallback receives the raw address fields along with
                // the coordinates.
                if(!CommonUtils.isEmptyString(province)){
                    DistrictListRequest request = new DistrictListRequest(this, addr.toString());
                    request.setShowLoading(false);
                    request.setShowToast(false);
                    request.asyncJsonRequest(new LocationResponseCallback(this, request,latitude,longitude,country,province,city,district,street));
                }else{
                    // Here the listener has already been told of success, yet the service stops
                    // and may still fall back to the default location.
                    stopSelf();
                    //定位失败，使用默认值
                    if (TextUtils.isEmpty(locationHelper.getProvinceId())) {
                        locationHelper.setDefaultLocation();
                    }
                }
            } else {
                notifyLocationFailed();
                stopSelf();
                //定位失败，使用默认值
                if (TextUtils.isEmpty(locationHelper.getProvinceId())) {
                    locationHelper.setDefaultLocation();
                }
            }
        } catch (Exception e) {
            // Unlike the other failure paths, an exception here stops the service without writing
            // a default location.
            notifyLocationFailed();
            stopSelf();
            e.printStackTrace();
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same LocationBinder, through which the caller reaches this instance.
        return binder;
    }

}
