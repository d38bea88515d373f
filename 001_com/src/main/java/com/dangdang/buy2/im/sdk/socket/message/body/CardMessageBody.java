/*
 * Wraps a CardData payload as a chat message body and tags it with type code 7 through the
 * inherited msgType field. The card is set once in the constructor and only read afterwards.
 */
package com.dangdang.buy2.im.sdk.socket.message.body;

import com.dangdang.buy2.im.sdk.socket.message.body.data.CardData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CardMessageBody extends BaseMessageBody {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CardData mCardData;

    public CardMessageBody(CardData cardData, MessageSender sender) {
        super(sender);
        this.mCardData = cardData;
        this.msgType = 7;
    }

    public CardData getCardData() {
        return this.mCardData;
    }

    public String toString() {
        // A hot patch registered in changeQuickRedirect for this method id can supply the string
        // instead; otherwise the card is printed through its own toString.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15300, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "CardMessageBody{mCardData=" + this.mCardData + '}';
    }
}
