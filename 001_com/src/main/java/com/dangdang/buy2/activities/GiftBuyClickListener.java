/*
 * Click handler that picks the activity's hot gift: it stores the gift as the selected one and
 * passes its id to selectGift. Every exit, including the hot-patch return, closes the NBS click
 * span opened at the start and reports the click to Sensors Data, so the enter and exit calls stay
 * paired.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftBuyClickListener implements View.OnClickListener
{
    final GiftsActivity activity;

    GiftBuyClickListener( GiftsActivity activity )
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
        { view }, this, patchRedirect, false, 4531, new Class[]
        { View.class }, void.class ).isSupported )
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick( view );
            return;
        }
        // selectedGift is assigned first, so it already holds the hot gift when selectGift runs.
        activity.selectedGift = activity.hotGift;
        activity.selectGift(activity.hotGift.id);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick( view );
    }

    public static ChangeQuickRedirect patchRedirect;
}
