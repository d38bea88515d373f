/*
 * Handles a click in AddRecommendActivity. It reads the recommendation box, publishes any
 * non-empty text on the default EventBus as a SearchKeywordEvent, and then closes the activity
 * with its animation. NBS action instrumentation and the Sensors Data click tracking bracket the
 * handler on both return paths.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.dangdang.discovery.biz.booklist.event.SearchKeywordEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

/**
 * Posts the typed recommendation text as a keyword event, then closes the activity.
 */
@NBSInstrumented
public final class AddRecommendClickListener
    implements android.view.View.OnClickListener
{

    public static ChangeQuickRedirect patchRedirect;
    final AddRecommendActivity activity;

    AddRecommendClickListener(AddRecommendActivity addrecommendactivity)
    {
        activity = addrecommendactivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch answers this method, isSupported is true and the body below is
        // skipped. The exit and tracking calls still run there, so every onClickEventEnter gets a
        // matching exit.
        if (PatchProxy.proxy(new Object[] {
            view
        }, this, patchRedirect, false, 30329, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String s = activity.recommendEditText.getText().toString();
        // Only the length is checked, so whitespace-only text is still posted. Empty input posts
        // nothing, and the activity closes either way.
        if (s.length() > 0)
        {
            SearchKeywordEvent searchkeywordevent = new SearchKeywordEvent();
            searchkeywordevent.recommendText = s;
            EventBus.getDefault().post(searchkeywordevent);
        }
        AddRecommendActivity.finishWithAnimation(activity);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
