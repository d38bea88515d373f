package com.dangdang.buy2.monkey.receiver;

import com.dangdang.buy2.monkey.manager.MonkeyManager;

/**
 * The listener that {@link MonkeyAlarmReceiver} hands its {@link MonkeyManager} on the three hour alarm.
 */
public class PopupShownListener {
    final MonkeyAlarmReceiver receiver;
    final MonkeyManager monkeyManager;

    PopupShownListener(MonkeyAlarmReceiver receiver, MonkeyManager monkeyManager) {
        this.receiver = receiver;
        this.monkeyManager = monkeyManager;
    }
}
