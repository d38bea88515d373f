/*
 * Bridges map camera events to the location activity. The first change event of a move marks the
 * camera as moving and plays the lift animation. The finish event stores the new center as
 * "longitude,latitude", redraws the center marker and plays the drop animation, and that
 * animation's end listener reloads the address list.
 */
package com.dangdang.buy2.location.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoonCameraChangeListener implements AMap.OnCameraChangeListener {
    public static ChangeQuickRedirect patchRedirect;

    final MoonLocationActivity activity;

    MoonCameraChangeListener(MoonLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraChange(CameraPosition position) {
        // When a hot patch handles this method, the proxy reports it as supported and the original
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 17631, new Class[]{CameraPosition.class}, Void.TYPE)
                .isSupported) {
            return;
        }

        // The flag keeps the many change callbacks of one gesture from restarting the lift
        // animation; it is cleared only when the drop animation ends.
        if (!activity.cameraMoving) {
            activity.cameraMoving = true;
            if (activity.zoomInSet != null) {
                activity.zoomInSet.start();
            }
        }
    }

    @Override
    public final void onCameraChangeFinish(CameraPosition position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 17632, new Class[]{CameraPosition.class}, Void.TYPE)
                .isSupported) {
            return;
        }

        LatLng latLng = position.target;
        // Longitude comes first: a target of (39.9, 116.4) gives "116.4,39.9", the same order that
        // initMap and the address request use.
        activity.location = latLng.longitude + "," + latLng.latitude;

        activity.addCenterMarker(latLng.latitude, latLng.longitude);

        if (activity.zoomOutSet != null) {
            activity.zoomOutSet.start();
        }
    }
}
