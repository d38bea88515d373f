/*
 * Watches configuration changes and notifies the registered OrientationListeners only when the
 * orientation differs from the last one seen, starting from the value given to the constructor.
 */
package cn.jiguang.verifysdk.auth;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import cn.jiguang.verifysdk.net.Logger2;

import java.util.ArrayList;
import java.util.List;

public class CmComponentCallback implements ComponentCallbacks {
    private List<OrientationListener> listeners = new ArrayList<>();
    private int orientation;

    public CmComponentCallback(int orientation) {
        this.orientation = orientation;
    }

    private void notifyOrientationChanged(int orientation) {
        for (OrientationListener listener : listeners) {
            if (listener != null) {
                listener.onOrientationChanged(orientation);
            }
        }
    }

    public void addListener(OrientationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger2.detail("CMComponentCallback","[onConfigurationChanged] new config = "+ newConfig);
        // Comparing first filters out configuration changes that leave the orientation as it was;
        // the stored value is updated before the listeners run.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation;
            notifyOrientationChanged(newConfig.orientation);
        }
    }

    @Override
    public void onLowMemory() {

    }
}
