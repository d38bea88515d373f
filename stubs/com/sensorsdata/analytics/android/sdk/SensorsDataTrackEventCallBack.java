// Stand-in for the Sensors Analytics SDK: callback before an event is tracked; nothing is tracked.
package com.sensorsdata.analytics.android.sdk;

public interface SensorsDataTrackEventCallBack {
}
