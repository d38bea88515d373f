/*
 * Toggles the owning fragment's review text between fully expanded and clipped to three lines with
 * an end ellipsis, and swaps the arrow image to match. The fragment's defaultFlag holds the
 * current state: TRUE means clipped. Each click reads that flag, flips it and restyles the text.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final AgainBookCommentFragment commentFragment;

    CommentToggleClickListener(AgainBookCommentFragment owner) {
        this.commentFragment = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every exit path calls onClickEventExit, including the early return, so the enter and
        // exit calls always stay paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch supports this method, the patch has already handled the click and
        // the body below is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 10306, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Clipped text expands here; in that case the flag is set to FALSE first, because the next
        // lines read it back.
        if (this.commentFragment.defaultFlag.booleanValue()) {
            this.commentFragment.defaultFlag = Boolean.FALSE;
            this.commentFragment.reviewText.setEllipsize(null);
            // This passes the just-stored FALSE, so single-line mode is turned off; in TextView
            // that also lifts the max-lines cap set by the other branch.
            this.commentFragment.reviewText.setSingleLine(this.commentFragment.defaultFlag.booleanValue());
            this.commentFragment.commentAllButton.setImageResource(R.drawable.arrow_up_again_comment);
        } else {
            this.commentFragment.defaultFlag = Boolean.TRUE;
            this.commentFragment.reviewText.setEllipsize(TextUtils.TruncateAt.END);
            this.commentFragment.reviewText.setMaxLines(3);
            this.commentFragment.commentAllButton.setImageResource(R.drawable.arrow_down_again_comment);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
