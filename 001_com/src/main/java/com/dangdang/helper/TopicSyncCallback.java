/*
 * Second step of the sync that PushManager.syncSettings starts. It stores the fetched topics on
 * the manager when the request succeeded, then always asks for the current notification switches
 * ('news_notification_switch', 'get') and hands the result to PushSettingsCallback.
 */
package com.dangdang.helper;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.MessageTopicsRequest;
import com.dangdang.request.NewsNotificationRequest;

/**
 * 记录最新的消息通知功能设定
 * 
 *
 */
final class TopicSyncCallback implements ApiRequest.Callback 
{
	final PushManager manager;
	final MessageTopicsRequest topicsRequest;
	
	TopicSyncCallback(PushManager manager,
			MessageTopicsRequest messageTopicsRequest) 
	{
		this.manager = manager;
		this.topicsRequest = messageTopicsRequest;
	}

	@Override
	public final void onFinished() 
	{
		if (topicsRequest.isSuccess()) 
		{
			// The manager's list is replaced by the request's list object, not copied into it.
			manager.topics = topicsRequest.topics;
		}
		NewsNotificationRequest request = new NewsNotificationRequest(manager.app);
		
		request.reset();
		request.setShowLoading(false);
		request.setEnabled(false);
		request.setAction("news_notification_switch");
		request.setSwitchAct("get");
		
		request.execute(new PushSettingsCallback(manager,request),false);
	}

}
