/*
 * Merges a page of older messages into the chat after a pull-down load and decides whether another
 * pull is allowed. It ends the refresh animation, prepends the page and scrolls to the last item.
 * The pending flag it sets is what WriteBookRefreshHandler tests before letting the next pull
 * start.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.WriteBookMessage;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.MessageListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class WriteBookMessagesCallBack implements ApiRequest.RequestCallback2 {

    final WriteBookBuyActivity activity;

    final MessageListRequest2 response;

    WriteBookMessagesCallBack(WriteBookBuyActivity activity, MessageListRequest2 response) {

        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.refreshLayout.refreshComplete();
        int totalCount = response.getTotalCount();
        ArrayList<WriteBookMessage> messages = response.getMessageList();

        // Older messages go in at index 0, so the newer ones already shown stay below them.
        activity.messageAdapter.getData().addAll(0, messages);
        activity.messageAdapter.notifyDataSetHasChanged();
        if (activity.messageAdapter.getItemCount() > 0) {
            activity.recyclerView.scrollToPosition(activity.messageAdapter.getItemCount() - 1);
        }
        activity.pageIndex++;
        // With 60 messages on the server and 40 in the adapter, pending stays true and another
        // pull can load more. At 60 of 60 it turns false.
        if (totalCount > activity.messageAdapter.getCount()) {
            // 下拉加载更多
            activity.pending = true;
            activity.pageIndex++;
        } else {
            activity.pending = false;
        }
    }


    public static ChangeQuickRedirect patchRedirect;
}
