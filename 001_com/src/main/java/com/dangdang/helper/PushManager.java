/*
 * Keeps one shared instance holding the push topics and alias that the two callbacks read and
 * write. syncSettings clears the topics and starts a chain: the topics request finishes in
 * TopicSyncCallback, which sends the notification-switch request, and its PushSettingsCallback
 * applies the subscriptions and the alias.
 */
package com.dangdang.helper;

import android.content.Context;

import com.dangdang.request.MessageTopicsRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责消息通知功能的订阅/发布，以及统一设置 Alias 与 Topics
 * 
 */
public final class PushManager {

	private static PushManager instance = null;
	List<String> topics = new ArrayList<String>();

	public DDApplication app = null;

	String alias;

	private PushManager() {
		// prevent from being accessed outside
	}

	private PushManager(Context ctx) {
		// The context must be the DDApplication object, or the cast throws.
		app = (DDApplication) ctx;
	}

	public static PushManager getInstance(Context ctx) {
		if (instance == null) {
			instance = new PushManager(ctx);
		}

		return instance;
	}

	public final void syncSettings() {
		topics.clear();
		MessageTopicsRequest request = new MessageTopicsRequest(app);
		request.setShowLoading(false);
		request.setEnabled(false);
		request.execute(new TopicSyncCallback(this, request), false);
	}
}
