/*
 * Runs when the district lookup for a located position returns. On success it saves the province,
 * city, area and town names and ids from the response through the service's locationHelper, and
 * broadcasts a locale-change action when the province differs. On failure it falls back to a
 * default location only if no province id is stored. In both cases it then sends the raw
 * coordinates and address to LocationRiskRequest, whose LocationStopCallback stops the service.
 */
package com.dangdang.buy2.service;

import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;

import com.dangdang.buy2.address.bean.District;
import com.dangdang.buy2.address.request.DistrictListRequest;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.LocationRiskRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 区域查询回调
 * 
 */
public final class LocationResponseCallback implements ApiRequest.RequestCallback2 {
	
	
	
    public static ChangeQuickRedirect patchRedirect;

    
    
    
    final LocationService service;
    final DistrictListRequest districtRequest;
    /**
     * Coordinates and address text from the location fix, kept only so they can be forwarded to
     * the risk request once the district result is handled.
     */
    final double latitude;
    final double longitude;
    final String province;
    final String city;
    final String districtName;
    final String street;
    final String detailAddress;
    
    
    
    LocationResponseCallback(LocationService locationService, DistrictListRequest districtRequest, double latitude, double longitude, String province, String city, String district, String street, String detailAddress) {
        service = locationService;
        this.districtRequest = districtRequest;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        districtName = district;
        this.street = street;
        this.detailAddress = detailAddress;
    }

    @Override
    public final void callBack() {
    	if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19115,
				new Class[0], Void.TYPE).isSupported) {
    		if (districtRequest.checkResponse()) {
    			SparseArrayCompat<District> districts = districtRequest.districtsByLevel;
    			// Levels 2 to 5 of districtsByLevel are read as province, city, area and town; no
    			// other level is used.
    			District provinceItem = districts.get(2);
    			District cityItem = districts.get(3);
    			District areaItem = districts.get(4);
    			District townItem = districts.get(5);
    			// A missing level is replaced by a new empty District, so the save call below
    			// never dereferences null.
    			if (provinceItem == null) {
    				provinceItem = new District();
    			}
    			if (cityItem == null) {
    				cityItem = new District();
    			}
    			if (areaItem == null) {
    				areaItem = new District();
    			}
    			if (townItem == null) {
    				townItem = new District();
    			}
    			service.locationHelper.saveLocation(provinceItem.districtName, provinceItem.districtId, cityItem.districtName, cityItem.districtId, areaItem.districtName, areaItem.districtId, townItem.districtName, townItem.districtId);
    			String oldLocale = service.locationHelper.getRawProvince();
    			// Broadcast only when the new and stored province names are both non-empty and
    			// differ; setPackage limits delivery to this app.
    			if (!TextUtils.isEmpty(provinceItem.districtName) && !TextUtils.isEmpty(oldLocale) && !provinceItem.districtName.equals(oldLocale)) {// 若地区已变更
    				Intent broadcastIntent = new Intent();
    				broadcastIntent.setAction("com.dangdang.buy2.action.ACTION_LOCALE_CHANGED");
    				broadcastIntent.setPackage(service.getPackageName());
    				service.sendBroadcast(broadcastIntent);
    			}
    		} else {
    			// A failed lookup keeps any saved location; the default is written only when no
    			// province id exists yet.
    			String pCode = service.locationHelper.getProvinceId();// 若为空设置默认
    			if (TextUtils.isEmpty(pCode)) {
    				service.locationHelper.setDefaultLocation();
    			}
    		}
    		// This check uses LocationService's own patch slot, so a patch on that service method
    		// can replace the risk report, which runs whether or not the district lookup
    		// succeeded.
    		if (!PatchProxy.proxy(new Object[] { latitude, longitude, province, city, districtName, street, detailAddress },
    				service, LocationService.patchRedirect, false, 19113,
    				new Class[] { Double.TYPE, Double.TYPE, String.class, String.class, String.class, String.class,
    						String.class }, Void.TYPE).isSupported) {
    			// String.valueOf gives Java's double text, e.g. 39.9 stays 39.9 and 0.0001 becomes
    			// 1.0E-4.
    			LocationRiskRequest riskRequest = new LocationRiskRequest(service, String.valueOf(latitude), String.valueOf(longitude), province, city, districtName, street, detailAddress);
    			riskRequest.setRequestPost(true);
    			riskRequest.setShowToast(false);
    			riskRequest.setShowLoading(false);
    			// Sent as a silent POST with no toast or loading view; its callback stops the
    			// service once the report completes.
    			riskRequest.asyncRequest(new LocationStopCallback(service), false);
    		}
    	}
    }
}
