/*
 * Order card that changes only what a tap sends: sendOrderLink binds orderRoot with code 2008 and
 * passes the whole MessageItem instead of an order link string, while CardOrderVH.bind still fills
 * the views and calls this method as its last step.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.body.data.CardData;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CardMineOrderVH extends CardOrderVH {
    public static ChangeQuickRedirect redirect2;

    public CardMineOrderVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public final void sendOrderLink(MessageItem<DDMessage> message, CardData cardData) {
        if (PatchProxy.proxy(new Object[]{message, cardData}, this, redirect2, false,
                15734, new Class[]{MessageItem.class, CardData.class}, Void.TYPE).isSupported) {
            return;
        }
        bindClick(orderRoot, 2008, message.getMessage(), message);
    }
}
