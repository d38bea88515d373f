/*
 * Click handler for a floor on the Guan screen. It opens the floor's link through UrlDispatcher
 * and attaches a floor tag as both track info and floor info. An empty link or "-1" is ignored,
 * but the click is still reported to NBS and Sensors Data.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuanFloorClickListener implements View.OnClickListener
{

    final GuanActivity activity;
    final GuanInfo guanInfo;

    GuanFloorClickListener( GuanActivity activity, GuanInfo guanInfo )
    {
        this.activity = activity;
        this.guanInfo = guanInfo;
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
            { view }, this, patchRedirect, false, 4569, new Class[]
            { View.class }, void.class ).isSupported )
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick( view );
            return;
        }
        String url = guanInfo.linkUrl;
        // "-1" marks a floor without a link
        if ( StringUtils.isEmpty( url ) == false && "-1".equals( url ) == false )
        {
            // The tag joins the floor identification with the one-based position: identification
            // "A" at position 0 gives "floor=A-1".
            String floorIdentification = "floor=" + guanInfo.floorIdentification + "-" + ( guanInfo.position + 1 );
            // The clicked view's own context is passed to resolveAction, and the same tag string
            // goes to both setTrackInfo and setFloorInfo.
            UrlDispatcher.getInstance().resolveAction( view.getContext(), url ).setTrackInfo( floorIdentification ).setFloorInfo( floorIdentification ).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick( view );
    }

    public static ChangeQuickRedirect patchRedirect;

}
