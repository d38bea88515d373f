/*
 * Forwards each TTS timer callback (start, end, cancel and per-tick updates with total, current
 * second and formatted time) unchanged to the listening toolbar's activity timer listener. That
 * listener must be set before the timer fires.
 */
package com.dangdang.reader.dread.view.toolbar;

import com.dangdang.reader.dread.util.TtsTimer.TtsTimerListener;

final class TimerForwarder implements TtsTimerListener
{
    final BottomListenToolbar toolbar;
    
    TimerForwarder(BottomListenToolbar toolbar)
    {
        this.toolbar = toolbar;
    }
    
    @Override
    public final void onKeepTimeStart()
    {
        this.toolbar.mActivityOnTimerListener.onKeepTimeStart();
    }
    
    @Override
    public final void onKeepTimeEnd()
    {
        this.toolbar.mActivityOnTimerListener.onKeepTimeEnd();
    }
    
    @Override
    public final void onKeepTimeCancel()
    {
        this.toolbar.mActivityOnTimerListener.onKeepTimeCancel();
    }
    
    @Override
    public final void onKeepTime(long total, long curSecond, String time)
    {
        this.toolbar.mActivityOnTimerListener.onKeepTime(total, curSecond, time);
    }
}
