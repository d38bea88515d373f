/*
 * Click handler that toggles the fragment's detail section. It reads detailLayout's visibility to
 * choose a direction, logs an expand or collapse event, and calls setDetailExpanded.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 展开/收起详情点击事件 - ECardExpandClickListener.
 */
@NBSInstrumented
public final class ECardExpandClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;

    ECardExpandClickListener(ECardFragment f) {
        this.fragment = f;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12648, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 8 is View.GONE, so this is the expand path. The section opens only when totalPrice is
        // non-empty and parses to a non-zero number; "" or "0" leaves it closed and logs nothing.
        if (this.fragment.detailLayout.getVisibility() == 8) {
            if (!TextUtils.isEmpty(this.fragment.totalPrice) && Double.valueOf(this.fragment.totalPrice).doubleValue() != 0.0d) {
                AppLogger.logEvent(this.fragment.mContext,
                        1894,
                        6916,
                        "", "", 0, "type=展开");
                this.fragment.setDetailExpanded(true);
            }
        } else {
            // Any visibility other than GONE counts as open, so the section collapses and logs
            // type=收起 with no price check.
            AppLogger.logEvent(this.fragment.mContext,
                    1894,
                    6916,
                    "", "", 0, "type=收起");
            this.fragment.setDetailExpanded(false);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
