/*
 * Draws an AMap driving-route result onto the fragment's map as solid 2dp polylines, one polyline
 * per step of the first returned path. When the search fails, it hides the map view instead and
 * pins the bottom sheet at lastSheetState so the list takes up the space. The fragment's aMap must
 * already exist when this callback arrives.
 */
package com.dangdang.buy2.logistics.fragment;

import android.graphics.Color;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.dangdang.buy2.logistics.EmptyRouteSearchListener;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class NarrowDriveRouteCallback extends EmptyRouteSearchListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsMapFragment mapFragment;

    NarrowDriveRouteCallback(LogisticsMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (PatchProxy.proxy(new Object[]{result, Integer.valueOf(errorCode)}, this, changeQuickRedirect, false, 17749, new Class[]{DriveRouteResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null result or any error code other than 1000 counts as failure. The sheet is made
        // non-hideable, its peek height is set to lastSheetState without animation, and nothing is
        // drawn.
        if (result == null || errorCode != 1000) {
            ViewUtils.hideView(mapFragment.mapView);
            if (mapFragment.bottomSheetBehavior != null) {
                mapFragment.bottomSheetBehavior.setHideable(false);
                mapFragment.bottomSheetBehavior.setPeekHeight(mapFragment.lastSheetState, false);
                return;
            }
            return;
        }
        List<DrivePath> paths = result.getPaths();
        // A null or empty path list returns without drawing and without hiding the map.
        if (ListUtils.isEmpty(paths)) {
            return;
        }
        DrivePath path = paths.get(0);
        if (path != null) {
            List<DriveStep> steps = path.getSteps();
            if (steps != null) {
                for (int i = 0; i < steps.size(); i++) {
                    // Each step becomes its own polyline, so a five-step route adds five overlays.
                    // Null points are skipped, but each step's polyline list is indexed directly
                    // and must not be null.
                    List<LatLonPoint> mPolyPoints = steps.get(i).getPolyline();
                    PolylineOptions mPolylineOptions = new PolylineOptions();
                    for (int j = 0; j < mPolyPoints.size(); j++) {
                        LatLonPoint point = mPolyPoints.get(j);
                        if (point != null) {
                            mPolylineOptions.add(new LatLng(point.getLatitude(), point.getLongitude()));
                        }
                    }
                    // The width is converted from 2dp to pixels so the line has the same thickness
                    // on any screen density. geodesic draws each segment along the earth's curve.
                    mPolylineOptions.width(DensityUtils.dpToPx(2.0f)).geodesic(true).color(Color.parseColor("#FF463C"));
                    mapFragment.aMap.addPolyline(mPolylineOptions);
                }
            }
        }
    }
}
