/*
 * A click handler for the follow-up comment text. It opens the same comment url with the same tab
 * parameters as the first-comment handler, and reads the fragment's commentAllType through the
 * adapter when clicked.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.view.View;

import com.dangdang.buy2.commentcentre.model.CommentItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SecondCommentJumpListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentedListAdapter owner;
    final CommentItem comment;

    SecondCommentJumpListener(CommentedListAdapter commentedListAdapter, CommentItem commentItem) {
        this.owner = commentedListAdapter;
        this.comment = commentItem;
    }

    @Override
    public final void onClick(View v) {
        // Enter and exit stay paired on both return paths, including when a patch handles the
        // click and returns early.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9744, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // For example, commentAllType 0 yields sub_tab=全部, and 1 or any other nonzero value yields
        // sub_tab=图书.
        UrlDispatcher.getInstance().route(this.owner.fragment.getContext(), this.comment.url)
                .withParams(new StringBuilder("tab=已评价&sub_tab=")
                .append(this.owner.fragment.commentAllType == 0 ? "全部" : "图书").toString()).open();
        NBSActionInstrumentation.onClickEventExit();
    }
}
