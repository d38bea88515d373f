// Stand-in for the Sensors Analytics SDK: deep-link callback; no deep link is resolved.
package com.sensorsdata.analytics.android.sdk.deeplink;

public interface SensorsDataDeepLinkCallback {
}
