/*
 * Makes the Sensors Analytics SDK API the tracker contract, which DDTracker implements.
 */
package dranelio;

import com.sensorsdata.analytics.android.sdk.ISensorsDataAPI;

public interface TrackerApi extends ISensorsDataAPI {
}
