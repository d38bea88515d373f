/*
 * Handles the city coordinate reply for the specialty map. On success it hides the cover view,
 * looks up each SpecialtyMapInfo's coordinates key in the returned map, and adds a marker with the
 * entry's name and link for each usable coordinate string. A null coordinate map ends the call
 * with no markers. A failed response shows the server error layout.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;

import com.amap.api.maps.model.LatLng;
import com.dangdang.buy2.R;
import com.dangdang.model.SpecialtyMapInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CityCoordinateRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SpecialtyMarkerCallback implements ApiRequest.RequestCallback2 {
    /**
     * patch class
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    SpecialtyMarkerCallback(SpecialtyMapActivity activity, CityCoordinateRequest response, List mapInfos) {
        this.activity = activity;
        this.response = response;
        this.mapInfos = mapInfos;
    }

    final SpecialtyMapActivity activity;
    final CityCoordinateRequest response;
    /**
     * Raw list of SpecialtyMapInfo entries, which callBack casts back to that element type.
     */
    final List mapInfos;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5519, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.dismissErrorLayout();
        if (response.checkResponse()) {
            activity.coverView.setVisibility(View.GONE);
            final ArrayMap<String, String> map = response.getCityCoordinates();
            if (map == null) {
                return;
            }
            for (SpecialtyMapInfo info : (List<SpecialtyMapInfo>) mapInfos) {
                final String coordinate = map.get(info.coordinates);
                if (!TextUtils.isEmpty(coordinate)) {
                    // Coordinates arrive as "longitude,latitude": for "116.4,39.9", tempArray[0]
                    // is 116.4 (the longitude) and tempArray[1] is 39.9 (the latitude). LatLng
                    // takes the latitude first.
                    String[] tempArray = coordinate.split(",");
                    // Entries with an empty or absent coordinate string, or with fewer than two
                    // comma-separated parts, get no marker; each part must parse as a double.
                    if (tempArray.length > 1) {
                        double latitude = Double.parseDouble(tempArray[1]);
                        double longitude = Double.parseDouble(tempArray[0]);
                        SpecialtyMapActivity.addMarker(activity, new LatLng(latitude, longitude), info.showName, info.linkUrl);
                    }
                }
            }
        } else {
            activity.visibleErrorLayout(R.string.server_unable03, R.drawable.loading_error03);
        }
    }
}
