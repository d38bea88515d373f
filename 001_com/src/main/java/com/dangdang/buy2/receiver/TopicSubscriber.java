/*
 * Completion callback given to a MessageTopicsRequest after push registration succeeds. When the
 * request finishes, it compares that request's topics list against the topics MiPush reports for
 * this context and subscribes to the ones missing.
 */
package com.dangdang.buy2.receiver;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.MessageTopicsRequest;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

final class TopicSubscriber implements ApiRequest.Callback {
    final Context context;
    final MessageTopicsRequest topicConfig;
    final XiaoMiMessageReceiver receiver;

    TopicSubscriber(XiaoMiMessageReceiver receiver, Context context,
            MessageTopicsRequest request) {
        this.receiver = receiver;
        this.context = context;
        this.topicConfig = request;
    }

    // subscribes to every configured topic that is not yet subscribed
    @Override
    public final void onFinished() {
        List<String> subscribedList = MiPushClient.getAllTopic(this.context);
        for (String topicNode : this.topicConfig.topics) {
            // A null list from getAllTopic counts as no subscriptions, so every configured topic
            // is subscribed.
            if (subscribedList == null || !subscribedList.contains(topicNode))
                MiPushClient.subscribe(this.context, topicNode, null);
        }
    }
}
