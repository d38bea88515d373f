// Stand-in for Huawei HMS push: the receiver HMS would deliver push events to; none arrive here.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {
    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP
    }

    public void onReceive(Context context, Intent intent) {
    }

    public void onPushEvent(Context context, Event event, Bundle extras) {
    }
}
