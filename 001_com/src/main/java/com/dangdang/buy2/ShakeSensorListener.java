/*
 * Opens the debug screen when the device is shaken hard while the app has a started activity.
 * DDClientApplication registers it only in debug builds, on the default sensor of type 1. Each
 * event passes if the application's counter is above zero and DebugSwitch is on. Its absolute axis
 * values are then compared with fixed thresholds. A hit vibrates for 500 ms and starts
 * ShowDebugActivity.
 */
package com.dangdang.buy2;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.dangdang.core.log.DebugLog;
import com.dangdang.shakedebug.DebugSwitch;
import com.dangdang.shakedebug.RapidClickDetector;
import com.dangdang.shakedebug.activity.ShowDebugActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShakeSensorListener implements SensorEventListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDClientApplication application;

    ShakeSensorListener(DDClientApplication dDClientApplication) {
        this.application = dDClientApplication;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (!PatchProxy.proxy(new Object[]{sensorEvent}, this, changeRedirect, false, 1665, new Class[]{SensorEvent.class}, Void.TYPE).isSupported) {
            // The counter is kept by ActivityLifecycleLogger, so shakes are ignored while every
            // activity is stopped.
            if (this.application.counter > 0 && DebugSwitch.getInstance().isEnabled()) {
                int type = sensorEvent.sensor.getType();
                float[] fArr = sensorEvent.values;
                if (type == 1) {
                    float abs = Math.abs(fArr[0]);
                    float abs2 = Math.abs(fArr[1]);
                    float abs3 = Math.abs(fArr[2]);
                    // Either of the first two axes above 15, or the third above 25, counts as a
                    // shake: values (3, 16, 9) trigger, (10, 10, 20) do not; RapidClickDetector
                    // keeps repeated events from firing again too soon.
                    if ((abs > 15.0f || abs2 > 15.0f || abs3 > 25.0f) && !RapidClickDetector.isRapidClick()) {
                        DebugLog.debug("摇一摇调试传感器->onSensorChanged", fArr[0] + "" + fArr[1] + "" + fArr[2]);
                        this.application.vibrator.vibrate(500);
                        Intent intent = new Intent(this.application.getApplicationContext(), ShowDebugActivity.class);
                        // The activity is started from the application context, which has no task
                        // of its own, so a new task is required.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.application.getApplicationContext().startActivity(intent);
                    }
                }
            }
        }
    }
}
