/*
 * On every global layout pass, asks the listening toolbar to scroll to its first item, handing
 * itself over as the argument.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.view.ViewTreeObserver;

final class ScrollToFirstListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final BottomListenToolbar toolbar;
    
    ScrollToFirstListener(BottomListenToolbar toolbar)
    {
        this.toolbar = toolbar;
    }
    
    @Override
    public final void onGlobalLayout()
    {
        this.toolbar.scrollToFirst(this);
    }
}
