package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * FindLinkClickListener
 * ActivityFind 入口点击监听
 */
@NBSInstrumented
public final class FindLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityFind activity;
    final String url;
    final String suffix;

    FindLinkClickListener(ActivityFind activityFind, String str, String suffix) {
        this.activity = activityFind;
        this.url = str;
        this.suffix = suffix;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Stays empty when indexImg is not visible, so the suffix reaches the router unchanged.
        String str = "";
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3082, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The marker is read before the dot is hidden below, so it reflects the dot at click time.
        if (this.activity.indexImg.getVisibility() == View.VISIBLE) {
            str = "#hasdot=YES";
        }
        // 站内链接:隐藏提示点并记录点击时间
        if (this.url.startsWith("9k9://")) {
            if (this.activity.indexImg != null) {
                this.activity.indexImg.setVisibility(View.GONE);
            }
            StringUtils.saveLastClickTime(this.activity);
            AppLogger.info("上次点击时间2->" + StringUtils.getLastClickTime(this.activity));
        }
        // Routing happens for every URL, whether or not it took the branch above.
        UrlRouter.route(this.activity, this.url, 1603, "", this.suffix + str);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
