/*
 * Declares what a message-center screen must provide: show a loaded message list, show an error,
 * and supply its Android context.
 */
package com.dangdang.buy2.messagecenter;

import android.content.Context;

import com.dangdang.buy2.messagecenter.model.MessageList;

public interface MessageCenterView {
    void showData(MessageList messageList);

    void showError();

    Context getContext();
}
