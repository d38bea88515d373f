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
public final class TopicBangWordClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final MasterTopicBangVH.TopicBangWordVH topicBangWordVH;
    final Context context;

    TopicBangWordClickListener(MasterTopicBangVH.TopicBangWordVH topicBangWordVH, Context context) {
        this.topicBangWordVH = topicBangWordVH;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 20173, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (topicBangWordVH.wordItem != null && !StringUtils.isEmpty(topicBangWordVH.wordItem.linkUrl) && topicBangWordVH.onClickListener != null) {
            //以search://开头的链接
            if (topicBangWordVH.wordItem.linkUrl.startsWith("search://") && !topicBangWordVH.wordItem.linkUrl.contains("key=")) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            AppLogger.logEvent(context, 1020, 6888, "", "",
                    0, "searchtype=topicbang#floor=全部-" + topicBangWordVH.wordItem.word + "-" + topicBangWordVH.wordItem.position);
            // Tag 7 under key Integer.MIN_VALUE marks the click as coming from this list; the
            // hot-word listener uses 0 under the same key.
            v.setTag(Integer.MIN_VALUE, 7);
            topicBangWordVH.onClickListener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
