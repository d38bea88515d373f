/*
 * Handles a saved page of messages. It appends the page to the adapter and refreshes it, then
 * compares the page length with pageSize. A short page sets noMoreData and detaches the load-more
 * footer if one is present. A full page advances pageNumber for the next request.
 */
package com.dangdang.buy2.activities;

import com.dangdang.loginplug.model.Message;
import com.dangdang.utils.MessageCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class MessageListPageCallback implements MessageCache.SaveCallback {
    public static ChangeQuickRedirect changeRedirect;
    final MyMessageListActivity activity;

    MessageListPageCallback(MyMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSaved(List<Message> paramList) {
        if (PatchProxy.proxy(new Object[]{paramList}, this, changeRedirect, false, 3920, new Class[]{java.util.List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.adapter.addMessages(paramList);
        this.activity.adapter.notifyDataSetChanged();
        // paramList must not be null here, because size() is read after addMessages. With pageSize
        // 20, a page of 20 items advances pageNumber, and a page of 7 sets noMoreData.
        if (paramList.size() < this.activity.pageSize) {
            this.activity.noMoreData = true;
            if ((this.activity.listView.getFooterViewsCount() <= 0) || (this.activity.footerView == null))
                return;
            // The footer is reset with showMoreButton, detached, and then nulled, so the scroll
            // listener's guards see no footer.
            this.activity.footerView.showMoreButton();
            this.activity.listView.removeFooterView(this.activity.footerView);
            this.activity.footerView = null;
            return;
        }
        MyMessageListActivity localMyMessageListActivity = this.activity;
        localMyMessageListActivity.pageNumber += 1;
    }
}
