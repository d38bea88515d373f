/*
 * Binds DeliveryAddActivity to LocationService: once connected, it unwraps the binder to reach the
 * service and registers the activity as its location listener.
 */
package com.dangdang.buy2.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dangdang.buy2.service.LocationService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LocationServiceConnection implements ServiceConnection {
    public static ChangeQuickRedirect redirect;
    final DeliveryAddActivity activity;

    LocationServiceConnection(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The binder passed in must be a LocationService.LocationBinder, otherwise the cast throws
        // ClassCastException.
        if (!PatchProxy.proxy(new Object[]{name, service}, this, redirect, false, 4246,
                new Class[]{ComponentName.class, IBinder.class}, Void.TYPE).isSupported) {
            ((LocationService.LocationBinder) service).getService().setLocationListener(this.activity);
        }
    }

    /**
     * Disconnect does nothing here, so the listener set on the service is not removed by this
     * method.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
