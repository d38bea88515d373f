/*
 * Receives a result callback for the CMS topic. Only for event 0 does it report the topic's task
 * as complete with requestTaskComplete(false, "2"); other events are ignored.
 */
package com.dangdang.buy2.activities;

import androidx.annotation.Nullable;

import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class TopicResultCallback implements ResultCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;

	final ActivityCMSTopic topic;
	
	TopicResultCallback(ActivityCMSTopic actTopic){
		topic=actTopic;
	}
	
	@Override
	public final void callback(@Nullable Object noseResult, int noseEvent) {
		// The result is cast to String for the proxy, so a non-String result throws
		// ClassCastException here.
		if (PatchProxy.proxy(new Object[]{(String) noseResult, Integer.valueOf(noseEvent)}, this, changeQuickRedirect, false, 1941, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
		switch (noseEvent) {
		case 0:
			topic.requestTaskComplete(false, "2");
			break;
		}
	}

}
