/*
 * Click handler on the gift card detail screen that opens ActivationCouponActivity for the current
 * card. It passes the card's money id as the "id" extra and starts the activity for a result with
 * request code 1234. The NBS enter and exit calls and the Sensors Data click report wrap both the
 * hot-patch return and the normal path.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftCardDetailClickListener implements View.OnClickListener
{
    final GiftCardDetailActivity activity;

    GiftCardDetailClickListener( GiftCardDetailActivity activity )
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
        { view }, this, patchRedirect, false, 4483, new Class[]
        { View.class }, void.class ).isSupported )
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick( view );
            return;
        }
        Intent intent = new Intent( activity.mContext, ActivationCouponActivity.class );
        intent.putExtra( "id", activity.cardInfo.getMoney_id() );
        // The result comes back to the detail activity under code 1234, so any result handling
        // there must check for this same value.
        activity.startActivityForResult( intent, 1234 );
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick( view );
    }

    public static ChangeQuickRedirect patchRedirect;

}
