/*
 * Rebuilds browse-history product cards from a cached string on a background executor. It reads
 * the string from BrowseHistoryStore and turns each valid entry into a product card message. Each
 * message is wrapped as list item type 53, and the list is posted to the fragment's handler with
 * what code 3000.
 */
package com.dangdang.buy2.im.ui.mine.list;

import android.text.TextUtils;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageFactory;
import com.dangdang.buy2.im.sdk.socket.message.body.data.CardData;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.utils.BrowseHistoryStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史卡片加载
 */
public final class CachedCardLoader implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MineHistoryLoadListener callback;

    CachedCardLoader(MineHistoryLoadListener owner) {
        callback = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String cached = BrowseHistoryStore.readHistoryString(this.callback.fragment.getContext());
        List<MessageItem<DDMessage>> cards = new ArrayList<>();
        if (!TextUtils.isEmpty(cached)) {
            String[] cachedArray = cached.split("@@");
            // Walks the entries from last to first, so for a cache of "a@@b" the list holds b's
            // card before a's.
            for (int i = cachedArray.length - 1; i >= 0; i--) {
                String[] itemArray = cachedArray[i].split("##");
                // Only entries with six or seven ##-separated fields are kept, and any other entry
                // is dropped. Fields 0 to 3 are the id, description, picture URL and price, and
                // later fields are not read.
                if (itemArray.length == 6 || itemArray.length == 7) {
                    CardData data = new CardData();
                    data.cardType = "product";
                    data.bizId = itemArray[0];
                    data.picUrl = itemArray[2];
                    data.price = itemArray[3];
                    data.desc = itemArray[1];
                    DDMessage msg = MessageFactory.card(this.callback.fragment.tokenId, data, this.callback.fragment.roomId, this.callback.fragment.messageSender);
                    cards.add(this.callback.fragment.listState.createWithType(msg, 53));
                }
            }
        }
        // Posts even when nothing was parsed, so an empty or missing cache still delivers an empty
        // list.
        this.callback.fragment.fragmentHelper.obtainMessage(3000, cards).sendToTarget();
    }
}
