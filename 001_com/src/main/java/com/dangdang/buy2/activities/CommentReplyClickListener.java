/*
 * Turns a tap on a comment into a reply to it. It toggles the soft keyboard and stores the
 * comment's replyId on NewCommentActivity as both sortKey and sortOrder. It then changes the
 * answer input hint to a fixed prefix followed by the comment author's name.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.NewCommentModel;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentReplyClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewCommentActivity.Adapter adapter;
    final NewCommentModel model;

    CommentReplyClickListener(NewCommentActivity.Adapter adapter, NewCommentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // onClickEventExit runs on both paths, so the instrumentation stays balanced even when the
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{
            v
        }, this, changeQuickRedirect, false, 4005, new Class[]{
            android.view.View.class
        }, Void.TYPE).isSupported)
            NBSActionInstrumentation.onClickEventExit();
        else {
            CommonUtils.toggleSoftInput(adapter.context);
            // Both fields receive the same replyId. These are the values CommentReplyCallback sets
            // back to "0" after a successful post.
            adapter.activity.sortKey = model.replyId;
            adapter.activity.sortOrder = model.replyId;
            // userName is appended directly after the fixed prefix with no separator, so the hint
            // reads prefix plus name as one string.
            adapter.activity.answerEdit.setHint((new StringBuilder("\u56DE\u590D")).append(model.userName).toString());
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
