/*
 * Handles messages posted to the comment detail activity's handler. Message 272 is counted in
 * replyPageIndex, and only the arrival that brings the count to 3 calls access$21900. Message 273
 * clears feedList and calls it at once.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.os.Message;

import com.dangdang.utils.ActivityHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookCommentDetailHandler extends ActivityHandler {
    public static ChangeQuickRedirect changeQuickRedirect4;
    final BookCommentDetailActivity activity;

    BookCommentDetailHandler(BookCommentDetailActivity arg1, Activity arg2) {
        super(arg2);
        this.activity = arg1;
    }

    @Override
    public final void handleMessage(Message msg) {
        if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect4, false, 2410, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if(msg.what == 272) {
            // Starting from 0, the third 272 makes the count 3 and runs the activity method. A
            // fourth makes it 4 and returns without doing anything, because the check is for
            // exactly 3.
            ++this.activity.replyPageIndex;
            if(this.activity.replyPageIndex != 3) {
                return;
            }
            BookCommentDetailActivity.access$21900(this.activity);
        } else if(msg.what == 273) {
            this.activity.feedList.clear();
            BookCommentDetailActivity.access$21900(this.activity);
        }
    }
}
