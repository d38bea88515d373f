// Stand-in for the Sensors Analytics SDK: source of properties added to each event; none are sent.
package com.sensorsdata.analytics.android.sdk;

public interface SensorsDataDynamicSuperProperties {
}
