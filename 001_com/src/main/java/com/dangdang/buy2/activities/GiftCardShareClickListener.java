/*
 * Click handler that shows the gift card share popup. On first use it builds the popup from the
 * ECard share's title, icon, description and url plus the page id, and stores it on the activity
 * so later clicks reuse it. The builder gets a GiftCardShareListener tied to this handler, which
 * forwards updated share info into that same stored popup.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.model.ECardShare;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftCardShareClickListener implements View.OnClickListener
{

    final GiftCardGuanActivity activity;
    final ECardShare share;

    GiftCardShareClickListener( GiftCardGuanActivity activity, ECardShare share )
    {
        this.activity = activity;
        this.share = share;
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
        { v }, this, patchRedirect, false, 4500, new Class[]
        { View.class }, void.class ).isSupported )
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick( v );
            return;
        }
        // the share popup is created once and reused
        if ( activity.shareHelper == null )
        {
            // Share data comes from the ECardShare given at construction. Later changes reach the
            // cached popup only through the listener's updateShare.
            ShareBuilder builder = new ShareBuilder( ShareInfo.create( share.getShare_title(), share.getShare_icon(),
                    share.getShare_description(), share.getShare_url(), activity.getPageID() ), activity.mContext, new GiftCardShareListener(this) );
            activity.shareHelper = new SharePopupWindow( activity, builder.setEnabled( true ).build() );
        }
        // The popup is anchored to the window's decor view, which covers the whole activity
        // window.
        activity.shareHelper.showAtView( activity.getWindow().getDecorView() );
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick( v );
    }

    public static ChangeQuickRedirect patchRedirect;

}
