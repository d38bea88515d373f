/*
 * Handles a tap on one tab title built by MagicIndicatorAdapter. It logs the tab's text as an
 * event and switches the adapter's ViewPager to the tab's index. The title view and index are
 * fixed when the adapter creates the tab.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicIndicatorAdapter adapter;
    final int position;
    final SimplePagerTitleView titleView;
    TabClickListener(MagicIndicatorAdapter adapter,SimplePagerTitleView titleView,int position)
    {
        this.adapter = adapter;
        this.titleView = titleView;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18006, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The text is read from the title view at click time, so the log carries "tab=" followed
        // by whatever the title shows then.
        AppLogger.logEvent(this.adapter.context, 1010, 6740, "", "", 0, "tab=" + this.titleView.getText());
        // The index equals the title's position in the adapter's titles list, so tab N always
        // selects page N.
        this.adapter.viewPager.setCurrentItem(this.position);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
