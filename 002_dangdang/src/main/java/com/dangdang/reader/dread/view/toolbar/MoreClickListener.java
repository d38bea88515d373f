/*
 * Passes taps on the speaking toolbar's more button to the toolbar's button listener; clicks on
 * views with any other id are dropped.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.view.View;

import com.dangdang.reader.lib.R;

final class MoreClickListener implements View.OnClickListener
{
    final BottomListenToolbar toolbar;
    
    MoreClickListener(BottomListenToolbar toolbar)
    {
        this.toolbar = toolbar;
    }
    
    @Override
    public final void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.tts_speaking_more)
        {
            toolbar.mOnButtonClickListener.onClick(v);
        }
    }
}
