// Stand-in for the Sensors Analytics SDK: one shared instance that records and sends nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public enum AutoTrackEventType {
    }

    private SensorsDataAPI() {
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions configOptions) {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return INSTANCE;
    }

    public void setServerUrl(String serverUrl) {
    }

    public void setGPSLocation(double latitude, double longitude) {
    }

    public void setmOnDataListener(OnDataListener onDataListener) {
    }

    public void login(String loginId) {
    }

    public void identify(String distinctId) {
    }

    /**
     * The event is dropped here; the Sensors Analytics SDK records it for sending to its server.
     */
    public void track(String eventName, JSONObject properties) {
    }
}
