/*
 * Keeps one local TTS option selected per click. Views without a tag are ignored. Otherwise every
 * option is reset first, so only the clicked one stays selected before the click is passed on.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.view.View;

final class TtsChangeClickListener implements View.OnClickListener
{
    final BottomListenToolbar toolbar;
    
    TtsChangeClickListener(BottomListenToolbar toolbar)
    {
        this.toolbar = toolbar;
    }
    
    @Override
    public final void onClick(View v)
    {
        if (null != v && null != v.getTag())
        {
            this.toolbar.resetSpeadLLChilds();
            v.setSelected(true);
            this.toolbar.mOnPlusLocalTtsChangeListener.onClick(v);
        }
    }
}
