/*
 * Handler that drives the up-scrolling column. On message 11 it picks the link at index arg1
 * modulo arg2 and stores that link's logger text in the column. It then calls scrollToNext with
 * the link's word, page id and index, passing the two text views in an order set by which one is
 * visible now. Messages with any other what value are ignored.
 */
package com.dangdang.buy2.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UpScrollHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final ItemViewUpScrollColumn column;

    UpScrollHandler(ItemViewUpScrollColumn column) {
        this.column = column;
    }

    @Override
    public final void handleMessage(Message itemMsg) {
        if (!PatchProxy.proxy(new Object[]{itemMsg}, this, patchRedirect, false, 25540, new Class[]{Message.class}, Void.TYPE).isSupported) {
            super.handleMessage(itemMsg);
            if (itemMsg.what == 11) {
                int turn = itemMsg.arg1;
                // arg1 is a running turn and arg2 the link count, so turn 7 with 3 links selects
                // index 1. arg2 must be non-zero and no larger than linkList's size.
                int size = turn % itemMsg.arg2;
                String wantedText = this.column.linkList.get(size).linkWord;
                String pageid = this.column.linkList.get(size).pageId;
                // extraText keeps the logger value of the link most recently scrolled to, and
                // click listeners read it later.
                this.column.extraText = this.column.linkList.get(size).main_logger;
                // When primaryText is hidden, the views go in the reverse order, so the two text
                // views take turns from message to message.
                if (this.column.primaryText.getVisibility() != View.VISIBLE) {
                    this.column.scrollToNext(this.column.secondaryText, this.column.primaryText, wantedText, pageid, size);
                    return;
                }
                this.column.scrollToNext(this.column.primaryText, this.column.secondaryText, wantedText, pageid, size);
            }
        }
    }
}
