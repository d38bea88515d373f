/*
 * Applies the server's notification switches once the switch request finishes, and does nothing if
 * it failed or returned no status. It saves both flags to the 'message' preferences. When
 * publicVisible is true it subscribes every topic in manager.topics; otherwise it unsubscribes
 * every topic MiPushClient reports. It then sets or unsets an alias built from the app
 * environment, according to person.
 */
package com.dangdang.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.Md5Utils;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.NewsNotificationRequest;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * 同步并统一管理订阅与发布
 * 
 */
final class PushSettingsCallback implements ApiRequest.Callback {
	final PushManager manager;
	final NewsNotificationRequest newsRequest;

	PushSettingsCallback(PushManager manager, NewsNotificationRequest newsRequest) {
		this.manager = manager;
		this.newsRequest = newsRequest;
	}

	@Override
	public final void onFinished() {
		if (newsRequest.isSuccess()) {
			NewsNotificationRequest.SwitchStatus status = newsRequest.getSwitchStatus();
			if (status != null) {
				SharedPreferences prefs = manager.app.getSharedPreferences("message", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("persion", status.person);
				editor.putBoolean("system", status.publicVisible);
				editor.commit();

				if (status.publicVisible) {
					// If the topics request failed, manager.topics is still the list that
					// syncSettings emptied, so nothing is subscribed.
					for (String topic : manager.topics) {
						MiPushClient.subscribe(manager.app, topic, null);
					}

				} else {
					List<String> topics = MiPushClient.getAllTopic(manager.app);
					for (String t : topics) {
						MiPushClient.unsubscribe(manager.app, t, null);
					}
				}

				// The alias is rebuilt on every run and stored on the shared manager, whatever
				// publicVisible was.
				manager.alias = Md5Utils.buildAlias(manager.app.getEnvironment());
				AppLogger.debug("DangDang", "controllAlias : " + manager.alias + " " + status.person);
				if (!TextUtils.isEmpty(manager.alias)) {
					if (status.person) {
						MiPushClient.setAlias(manager.app, manager.alias, null);
					} else {
						MiPushClient.unsetAlias(manager.app, manager.alias, null);
					}
				}

			}
		}
	}

}
