// Stand-in for the Sensors Analytics SDK: listener for tracked data; nothing is tracked.
package com.sensorsdata.analytics.android.sdk;

public interface OnDataListener {
}
