/*
 * Connects the topic's JS bridge to the header view's WebView; TopicLoadRunnable posts it after
 * the layout entry has been loaded.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class WebViewCallbackRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Gives access to the topic through the runnable's loader.
	 */
	final TopicLoadRunnable parent;
	WebViewCallbackRunnable(TopicLoadRunnable runnable){
		parent=runnable;
	}
	
	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1937, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		parent.topicLoader.topic.jsBridge.setCallWebView(parent.topicLoader.topic.headerView.getWebView());
	}
	
}
