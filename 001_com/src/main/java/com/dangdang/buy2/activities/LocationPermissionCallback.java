/*
 * Permission result handler that, on grant, binds LocationService to the activity through the
 * activity's locationServiceConnection. A denial does nothing.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.dangdang.buy2.service.LocationService;
import com.dangdang.core.permission.PermissionCallback;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LocationPermissionCallback
        implements PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;

    LocationPermissionCallback(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDenied() {
    }

    @Override
    public final void onGranted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            Intent intent = new Intent(this.activity, LocationService.class);
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
            // running.
            this.activity.bindService(intent, this.activity.locationServiceConnection, 1);
            return;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // On any throw, the stack trace is printed, the connection is unbound, and a toast
            // reports that location failed and asks the user to retry later.
            this.activity.unbindService(this.activity.locationServiceConnection);
            ToastManager.showToast("定位失败，请稍后重试~");
        }
    }
}
