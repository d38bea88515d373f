/*
 * Shared base for the card list requests: the setters store the message timestamp, the sender and
 * the item factory that subclasses read while parsing a response, so all three must be set before
 * the response is handled.
 */
package com.dangdang.buy2.im.ui.mine.card;

import android.content.Context;

import com.dangdang.buy2.im.sdk.socket.message.body.MessageSender;
import com.dangdang.buy2.im.ui.network.KefuBaseRequest;
import com.dangdang.buy2.im.ui.model.MessageFactory2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CardListRequest extends KefuBaseRequest {
    protected MessageFactory2 wrapperFactory;
    protected MessageSender sender;
    protected long timestamp;

    /**
     * Formats order creation times as minute-precision text; each request instance has its own
     * formatter.
     */
    protected final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public CardListRequest(Context context) {
        super(context);

    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setSender(MessageSender sender) {
        this.sender = sender;
    }

    public final void setWrapperFactory(MessageFactory2 wrapperFactory) {
        this.wrapperFactory = wrapperFactory;
    }


}
