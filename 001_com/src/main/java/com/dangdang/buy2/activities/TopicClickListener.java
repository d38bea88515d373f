/*
 * Pauses the topic's video through pauseVideo2 when the attached view is clicked, between click
 * instrumentation entry and exit calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final public class TopicClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final ActivityCMSTopic topic;
	
	TopicClickListener(ActivityCMSTopic actTopic){
		topic=actTopic;
	}

	@Override
	public final void onClick(View view) {
	    NBSActionInstrumentation.onClickEventEnter(view, this);
		// A patched click skips the pause but still calls the exit hook, keeping entry and exit
		// paired.
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1939, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
		topic.pauseVideo2();
		NBSActionInstrumentation.onClickEventExit();
	}

}
