/*
 * Second stage of placing specialty markers on SpecialtyMapActivity's map. The
 * SpecialtyLocationRequest result maps each marker's coordinates string to a location string. Each
 * location found is parsed into a LatLng and passed, with the marker's showName and linkUrl, to
 * SpecialtyMapActivity.access$10900.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;

import com.amap.api.maps.model.LatLng;
import com.dangdang.buy2.R;
import com.dangdang.model.SpecialtyMapInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.SpecialtyLocationRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public final class SpecialtyMapMarkerCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SpecialtyMapActivity activity;
	final SpecialtyLocationRequest response;
	/**
	 * Raw list of the entries to place; each element is cast to SpecialtyMapInfo as it is read.
	 */
	final List markers;

	SpecialtyMapMarkerCallback(SpecialtyMapActivity parentactivity, SpecialtyLocationRequest parentresponse, List parentmakers) {
		activity = parentactivity;
		response = parentresponse;
		markers = parentmakers;
	}

	@Override
   public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6628, new Class[0],
                Void.TYPE).isSupported) {
           return;
       }
       // Any earlier error layout is cleared before the outcome is applied.
       this.activity.dismissErrorLayout();
       if (this.response.checkResponse()) {
    	   // The hint view is hidden once the lookup succeeds, even if no marker ends up placed.
    	   this.activity.hintView.setVisibility(View.GONE);
    	   ArrayMap<String, String> poiMap = this.response.getLocationMap();
    	   // A null location map places nothing and shows no error.
    	   if (poiMap != null) {
    		   Iterator<SpecialtyMapInfo> it = this.markers.iterator();
    		   while (it.hasNext()) {
    			   SpecialtyMapInfo info = (SpecialtyMapInfo) it.next();
    			   String location = poiMap.get(info.coordinates);
    			   // Markers whose coordinates have no entry, or map to an empty string, are
    			   // skipped.
    			   if (!TextUtils.isEmpty(location)) {
    				   // location is "longitude,latitude"
    				   String[] latlng = location.split(",");
    				   // A string without a comma splits into one part and is skipped; any parts
    				   // after the second are ignored.
    				   if (latlng.length > 1) {
    					   // Index 1 is latitude and index 0 longitude, so '116.4,39.9' gives
    					   // LatLng(39.9, 116.4); Double.parseDouble throws NumberFormatException
    					   // on a non-numeric part.
    					   double lat = Double.parseDouble(latlng[1]);
    					   double lng = Double.parseDouble(latlng[0]);
    					   SpecialtyMapActivity.access$10900(this.activity, new LatLng(lat, lng), info.showName, info.linkUrl);
    				   }
    			   }
    		   }
    	   }
       } else {
    	   // A failed check shows the error layout with the server_unable03 text and
    	   // loading_error03 image.
    	   this.activity.visibleErrorLayout(R.string.server_unable03, R.drawable.loading_error03);
       }
   }
}
