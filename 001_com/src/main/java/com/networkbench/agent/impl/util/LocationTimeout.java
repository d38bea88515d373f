/*
 * Location listener that stops waiting for updates after a fixed delay. The constructor schedules
 * a one-shot timer task that calls the optional callback and then cancelTimeout. A location that
 * arrives first calls cancelTimeout, which unregisters this listener from the LocationManager and
 * stops the timer.
 */
package com.networkbench.agent.impl.util;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;

import java.util.Timer;
import java.util.TimerTask;

public class LocationTimeout implements LocationListener {
    private static final AgentLog logger = AgentLogManager.getAgentLog();
    protected Timer timer = new Timer();
    protected LocationManager locationManager = null;

    public LocationTimeout(LocationManager locationManager, long timeout, TimeoutCallback timeoutCallback) {
        this.locationManager = locationManager;
        // Gives up waiting for a location once the timeout has elapsed
        timer.schedule(new TimerTask() {
            public void run() {
                if(timeoutCallback != null)
                    timeoutCallback.onTimeout(LocationTimeout.this);

                cancelTimeout();
            }
        }, timeout);
    }

    /**
     * Can run more than once, from the timer and from a location update. removeUpdates is repeated
     * each time, while the null check lets the timer be cancelled only once.
     */
    final void cancelTimeout() {
        locationManager.removeUpdates(this);
        if(timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        cancelTimeout();
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Only the passive provider being disabled unregisters this listener, and the timer keeps
        // running.
        if(LocationManager.PASSIVE_PROVIDER.equals(provider)) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    public interface TimeoutCallback {
        public void onTimeout(LocationListener listener);
    }
}
