/*
 * Single click handler for the gift card screen that branches on the view id. The back header logs
 * event 6250 and closes the screen, the two tab buttons swap the tab state and move the pager, and
 * the background view hides the cart on each card fragment. Unknown ids do nothing beyond the
 * click tracking that ends every path.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.fragment.ECardFragmentNew;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftCardGuanClickListener implements View.OnClickListener
{
    final GiftCardGuanActivity activity;

    GiftCardGuanClickListener( GiftCardGuanActivity activity )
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
    public final void onClick( View v )
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if ( PatchProxy.proxy( new Object[]
        { v }, this, patchRedirect, false, 4497, new Class[]
        { View.class }, void.class ).isSupported )
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick( v );
            return;
        }
        switch ( v.getId() )
        {
            case R.id.header_back:
                AppLogger.logEvent( activity.mContext, activity.getPageID(), 6250, "", "", 0, "" );
                activity.finish();
                break;
            case R.id.btn_card:
                // The card tab maps to pager page 1 and the e-card tab to page 0. switchTab
                // receives the clicked tab first and the other tab second.
                activity.switchTab( activity.cardTab, activity.ecardTab, false );
                activity.viewPager.setCurrentItem( 1 );
                break;
            case R.id.btn_ecard:
                activity.switchTab( activity.ecardTab, activity.cardTab, true );
                activity.viewPager.setCurrentItem( 0 );
                break;
            case R.id.v_activity_bac:
                if ( activity.fragments == null )
                {
                    break;
                }
                // only when both card pages are present
                if ( activity.fragments.size() == 2 )
                {
                    for ( Fragment fragment : activity.fragments )
                    {
                        ( (ECardFragmentNew) fragment ).setCartVisible( false );
                    }
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick( v );
    }

    public static ChangeQuickRedirect patchRedirect;

}
