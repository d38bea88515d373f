/*
 * Share-way listener tied to the advance fragment, whose callback takes no action for any chosen
 * way.
 */
package com.dangdang.live.fragment;

import com.dangdang.business.share.SharePopupWindow;

public final class AdvanceNoOpCallback implements SharePopupWindow.ShareWayListener
{
    final DDLiveAdvanceFragment fragment;

    AdvanceNoOpCallback(DDLiveAdvanceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onShareWayChosen(String way)
    {
    }
}
