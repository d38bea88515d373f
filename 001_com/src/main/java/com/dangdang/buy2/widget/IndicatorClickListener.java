/*
 * Moves the indicator's view pager to a fixed page when an indicator item is tapped. Each listener
 * holds the page index it was built with, so there is one instance per indicator item. The click
 * only sets the pager's current item and leaves the page change to the pager.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class IndicatorClickListener
        implements android.view.View.OnClickListener
{
    public static ChangeQuickRedirect changeRedirect;
    final HorizontalIndicatorView indicatorView;
    /**
     * The page index is passed as is to setCurrentItem on click.
     */
    final int position;

    IndicatorClickListener(HorizontalIndicatorView horizontalindicatorview, int i)
    {
        indicatorView = horizontalindicatorview;
        position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(!PatchProxy.proxy(new Object[] {
                view
        }, this, changeRedirect, false, 25149, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
            indicatorView.viewPager.setCurrentItem(position);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
