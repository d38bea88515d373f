/*
 * Product card that changes only what a tap sends: sendProductLink binds productRoot with code
 * 2008 and passes the whole MessageItem instead of a product link string, while CardProductVH.bind
 * still fills the views and calls this method as its last step.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.body.data.CardData;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CardMineProductVH extends CardProductVH {
    public static ChangeQuickRedirect redirect3;

    public CardMineProductVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public final void sendProductLink(MessageItem<DDMessage> message, CardData cardData) {
        if (PatchProxy.proxy(new Object[]{message, cardData}, this, redirect3, false,
                15735, new Class[]{MessageItem.class, CardData.class}, Void.TYPE).isSupported) {
            return;
        }
        bindClick(productRoot, 2008, message.getMessage(), message);
    }
}
