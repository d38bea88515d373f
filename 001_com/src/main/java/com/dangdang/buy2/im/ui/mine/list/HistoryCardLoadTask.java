/*
 * Builds product cards from the locally stored browse history on a background thread and hands
 * them to the fragment. The history text is split into entries by "@@" and each entry into fields
 * by "##". Entries are walked from last to first, and only those with six or seven fields become
 * cards. The finished list goes back through the fragment's handler with code 3000, even when no
 * entry qualified.
 */
package com.dangdang.buy2.im.ui.mine.list;

import android.text.TextUtils;

import com.dangdang.buy2.im.sdk.socket.message.MessageFactory;
import com.dangdang.buy2.im.sdk.socket.message.body.data.CardData;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class HistoryCardLoadTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final MineHistoryLoadCallback listener;

    HistoryCardLoadTask(MineHistoryLoadCallback mineHistoryLoadCallback) {
        this.listener = mineHistoryLoadCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15632, new Class[0], Void.TYPE).isSupported) {
            String history = BrowseHistoryManager.getBrowseHistory(this.listener.fragment.getContext());
            ArrayList arrayList = new ArrayList();
            if (!TextUtils.isEmpty(history)) {
                String[] split = history.split("@@");
                // newest entries are stored last
                for (int length = split.length - 1; length >= 0; length--) {
                    String[] split2 = split[length].split("##");
                    // split drops trailing empty strings, so an entry ending in "##" can count
                    // fewer than six fields and be skipped. For example "id##desc##pic##9.9##a##b"
                    // gives six fields and is kept; fields after index 3 are never read.
                    if (split2.length == 6 || split2.length == 7) {
                        CardData cardData = new CardData();
                        cardData.cardType = "product";
                        cardData.bizId = split2[0];
                        cardData.picUrl = split2[2];
                        cardData.price = split2[3];
                        cardData.desc = split2[1];
                        arrayList.add(this.listener.fragment.itemConverter.convert(MessageFactory.card(this.listener.fragment.fromUserId, cardData, this.listener.fragment.toUserId, this.listener.fragment.sessionId), 53));
                    }
                }
            }
            // The task runs on an executor thread, so the list reaches the fragment only through
            // its handler. It is sent even when the history is empty, so the fragment still gets a
            // result.
            this.listener.fragment.handler.obtainMessage(3000, arrayList).sendToTarget();
        }
    }
}
