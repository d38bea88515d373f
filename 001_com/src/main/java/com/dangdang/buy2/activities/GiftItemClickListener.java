/*
 * Click handler for a gift item view. It takes the gift from the view's tag, logs event 6850 with
 * the page track and gift id, and passes the gift id to selectGift.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.GiftEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftItemClickListener implements View.OnClickListener
{
    final GiftsActivity activity;

    GiftItemClickListener( GiftsActivity activity )
    {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    @SensorsDataInstrumented
    public final void onClick( View view )
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if ( PatchProxy.proxy( new Object[]
        { view }, this, patchRedirect, false, 4530, new Class[]
        { View.class }, void.class ).isSupported )
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick( view );
            return;
        }
        // the clicked view carries its gift as tag
        activity.selectedGift = view.getTag();
        // For pageTrack "p" and giftId 7, the logged track string is "p#giftid=7".
        AppLogger.logEvent( activity, activity.getPageID(), 6850, "", "", 0, activity.pageTrack + "#giftid=" + ( (GiftEntity) activity.selectedGift ).giftId );
        activity.selectGift(((GiftEntity) activity.selectedGift).giftId);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick( view );
    }

    public static ChangeQuickRedirect patchRedirect;
}
