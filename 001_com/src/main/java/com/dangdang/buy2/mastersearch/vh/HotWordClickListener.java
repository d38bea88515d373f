package com.dangdang.buy2.mastersearch.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * VH中的点击事件
 */
@NBSInstrumented
public final class HotWordClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final MasterHotVH.HotWordVH hotWordVH;
    final Context context;

    HotWordClickListener(MasterHotVH.HotWordVH hotWordVH, Context context) {
        this.hotWordVH = hotWordVH;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect handles the call, only the NBS and Sensors click tracking still
        // runs, as on every exit path of this method.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 20166, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (hotWordVH.item != null && !StringUtils.isEmpty(hotWordVH.item.linkUrl) && hotWordVH.onClickListener != null) {
            //以search://开头的链接
            if (hotWordVH.item.linkUrl.startsWith("search://") && !hotWordVH.item.linkUrl.contains("key=")) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            AppLogger.logEvent(context, 1020, 6887, "", "",
                    0, "searchtype=hot#floor=全部-" + hotWordVH.item.word + "-" + hotWordVH.item.position);
            // Sets tag 0 under key Integer.MIN_VALUE before forwarding; the TopicBang listener
            // puts 7 under the same key, so a receiving listener can tell the two sources apart.
            v.setTag(Integer.MIN_VALUE, 0);
            hotWordVH.onClickListener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
