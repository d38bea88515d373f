/*
 * Shared click handler for the footprint popup's buttons. It hides the popup, tags the clicked
 * view with the footprint last shown, then passes the view on to the caller's listener.
 */
package com.dangdang.reader.dread.view;

import android.view.View;

final class FootprintClickListener implements View.OnClickListener
{
    final FootprintPopup owner;
    final View.OnClickListener clickListener;

    FootprintClickListener(final FootprintPopup paramOnClickListener, View.OnClickListener onClickListener)
    {
        this.owner = paramOnClickListener;
        this.clickListener = onClickListener;
    }

    @Override
    public final void onClick(View view)
    {
        this.owner.popupWindow.dismiss();
        view.setTag(this.owner.footprintData);
        this.clickListener.onClick(view);
    }
}
