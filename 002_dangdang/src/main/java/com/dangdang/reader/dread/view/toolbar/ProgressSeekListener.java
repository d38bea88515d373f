/*
 * Relays seek bar events from the listening toolbar to its TTS seek listener. Progress changes and
 * the end of a drag are forwarded with their arguments unchanged, while the start of a drag is
 * ignored.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.widget.SeekBar;

final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final BottomListenToolbar toolbar;
    
    ProgressSeekListener(BottomListenToolbar toolbar)
    {
        this.toolbar = toolbar;
    }
    
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar)
    {
    }
    
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        this.toolbar.mTtsSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
    }
    
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar)
    {
        this.toolbar.mTtsSeekBarChangeListener.onStopTrackingTouch(seekBar);
    }
}
