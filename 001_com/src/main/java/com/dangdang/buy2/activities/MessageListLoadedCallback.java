/*
 * Receives cached MessageNew items for the message list and stores the list on the activity. It
 * converts each item into a Message by copying six fields and inserts it at the head of the
 * adapter's items. It then starts a fetch through fetchMessages with newsRequest, messageClass and
 * 0, whether or not anything was cached.
 */
package com.dangdang.buy2.activities;

import com.dangdang.loginplug.model.Message;
import com.dangdang.loginplug.model.MessageNew;
import com.dangdang.utils.MessageCache;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class MessageListLoadedCallback implements MessageCache.LoadCallback {
    public static com.meituan.robust.ChangeQuickRedirect changeRedirect;
    final MyMessageListActivity activity;

    MessageListLoadedCallback(MyMessageListActivity paramMyMessageListActivity) {
        this.activity = paramMyMessageListActivity;
    }

    @Override
    public final void onLoaded(List<MessageNew> messageNews) {
        if (PatchProxy.proxy(new Object[]{messageNews}, this, changeRedirect, false, 3908, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty input leaves messages and the adapter untouched but still falls through to
        // the fetch, so the screen still asks for fresh data.
        if ((messageNews != null) && (messageNews.size() > 0)) {
            this.activity.messages = messageNews;
            for (MessageNew messageNews1 : messageNews) {
                Message message = new Message();
                message.title = messageNews1.title;
                message.content = messageNews1.content;
                message.jump = messageNews1.jump;
                message.creation_date = messageNews1.creation_date;
                message.template_id = messageNews1.template_id;
                message.cname = messageNews1.cname;
                // Inserting each item at index 0 reverses the order: cached A, B, C end up as C,
                // B, A ahead of the existing items.
                this.activity.adapter.items.add(0, message);
            }
        }
        this.activity.fetchMessages(this.activity.newsRequest, this.activity.messageClass, 0);
    }
}
