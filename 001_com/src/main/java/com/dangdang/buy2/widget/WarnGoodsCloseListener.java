/*
 * Closes the dialog of NewWarnGoodsView on a click, reading the dialog field when the click
 * happens; a null dialog at that moment throws a NullPointerException. Apart from the number given
 * to PatchProxy, the body matches WarnGoodsCancelListener. The instrumentation exit and click
 * tracking run on both the patched and the normal path.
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
public final class WarnGoodsCloseListener
        implements View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewWarnGoodsView view;

    WarnGoodsCloseListener(NewWarnGoodsView paramNewWarnGoodsView)
    {
        this.view = paramNewWarnGoodsView;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView)
    {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 25649, new Class[]{View.class}, void.class).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        this.view.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
