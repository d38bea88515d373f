/*
 * Turns a click on a tagged view into a page change on TopSearchTopicFragment: the view's position
 * tag is read and passed to onPageLoaded. Like the retry listener, it brackets the work with NBS
 * enter and exit calls and reports the click to Sensors Data on both paths.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 话题标签点击监听
 */
@NBSInstrumented
public final class TopicTagClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * fragment
     */
    final TopSearchTopicFragment fragment;

    TopicTagClickListener(TopSearchTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31174, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The position is stored as a tag under the key Integer.MIN_VALUE; a missing or
        // non-Integer tag makes the click do nothing beyond tracking.
        Object position = v.getTag(Integer.MIN_VALUE);
        if (position instanceof Integer) {
            fragment.onPageLoaded((Integer) position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
