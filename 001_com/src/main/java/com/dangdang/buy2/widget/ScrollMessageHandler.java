/*
 * Handler that, on its scroll message, picks the text link at index arg1 modulo arg2 from the
 * column view's textLinks. It passes that link's word and page id to scrollToNext, with the two
 * text views ordered by which one is visible.
 */
package com.dangdang.buy2.widget;

import android.os.Handler;
import android.os.Message;

import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScrollMessageHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final WelfareUpScrollColumnView columnView;

    ScrollMessageHandler(WelfareUpScrollColumnView welfareUpScrollColumnView) {
        this.columnView = welfareUpScrollColumnView;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 26152, new Class[]{Message.class}, Void.TYPE).isSupported) {
            // Messages with any other code are ignored.
            if (msg.what == -1000111) {
                // arg2 must be non-zero and no larger than the list size; e.g. arg1=7, arg2=3
                // selects index 1.
                int i = msg.arg1 % msg.arg2;
                String str = ((EntryView.EntryViewTextLink) this.columnView.textLinks.get(i)).linkWord;
                String str2 = ((EntryView.EntryViewTextLink) this.columnView.textLinks.get(i)).pageId;
                // Swap in whichever text view is currently hidden
                if (this.columnView.firstTextView.getVisibility() != 0) {
                    this.columnView.scrollToNext(this.columnView.secondTextView, this.columnView.firstTextView, str, str2);
                } else {
                    this.columnView.scrollToNext(this.columnView.firstTextView, this.columnView.secondTextView, str, str2);
                }
            }
        }
    }
}
