/*
 * Handler that, for its one message code, picks the next welfare text link and passes the two word
 * views to showWord in an order chosen by wordView's visibility, so the views alternate.
 */
package com.dangdang.buy2.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WelfareScrollHandler extends Handler {

    public static ChangeQuickRedirect patchRedirect;
    final WelfareUpScrollColumnView welfareView;


    WelfareScrollHandler(WelfareUpScrollColumnView welfareView) {
        this.welfareView = welfareView;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 22180, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if (msg.what == -1000111) {
            // arg2 must be non-zero and arg1 non-negative; e.g. arg1 7 and arg2 3 give index 1,
            // which must fall within entryTextLinks.
            int index = msg.arg1 % msg.arg2;
            String content = welfareView.entryTextLinks.get(index).linkWord;
            String pageIdUrl = welfareView.entryTextLinks.get(index).pageId;

            if (welfareView.wordView.getVisibility() != View.VISIBLE) {
                welfareView.showWord(welfareView.wordView2, welfareView.wordView, content, pageIdUrl);
            } else {
                welfareView.showWord(welfareView.wordView, welfareView.wordView2, content, pageIdUrl);
            }
        }
    }
}
