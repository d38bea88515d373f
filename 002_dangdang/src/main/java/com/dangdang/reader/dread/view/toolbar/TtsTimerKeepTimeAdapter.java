/*
 * Adapts the KeepTimer callbacks to TtsTimerLinearLayout. Each of the four events (start, tick
 * with total time, remaining time and its description, cancel, and end) is relayed unchanged to
 * the layout's mActivityOnTimerListener. The listener field is read on every call, so a
 * replacement takes effect immediately.
 */
package com.dangdang.reader.dread.view.toolbar;

final class TtsTimerKeepTimeAdapter implements com.dangdang.reader.dread.util.KeepTimer.TtsTimerListener {
    final TtsTimerLinearLayout self;

    TtsTimerKeepTimeAdapter(TtsTimerLinearLayout ttstimerlinearlayout) {
        self = ttstimerlinearlayout;
    }

    public final void onKeepTime(long totalTime, long remainingTime, String remainingTimeDesc) {
        this.self.mActivityOnTimerListener.onKeepTime(totalTime, remainingTime, remainingTimeDesc);
    }

    public final void onKeepTimeCancel() {
        this.self.mActivityOnTimerListener.onKeepTimeCancel();
    }

    public final void onKeepTimeEnd() {
        this.self.mActivityOnTimerListener.onKeepTimeEnd();
    }

    public final void onKeepTimeStart() {
        this.self.mActivityOnTimerListener.onKeepTimeStart();
    }
}
