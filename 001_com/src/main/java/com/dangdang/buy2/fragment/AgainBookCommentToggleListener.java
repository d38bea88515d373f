/*
 * Shows the full-comment button only while the fragment's review text is truncated, and hides it
 * otherwise. It reads commentAllButton, reviewText and expandListener straight from the fragment
 * it was built with. Both outcomes also detach expandListener from reviewText.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.widget.EllipsizingTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 控制 详细评论按钮的显示状态
 */
public final class AgainBookCommentToggleListener implements EllipsizingTextView.EllipsizeListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgainBookCommentFragment fragment;

    AgainBookCommentToggleListener(AgainBookCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEllipsizeChanged(boolean isEllipsized) {
        // When a patch redirect supports this call, it handles the call and the method returns at
        // once; the boolean goes in as a byte, 1 for true.
        if (PatchProxy.proxy(new Object[]{isEllipsized ? (byte) 1 : (byte) 0}, this,
                patchRedirect, false, 10310,
                new Class[]{boolean.class}, Void.TYPE).isSupported)
            return;

        if (isEllipsized) {//折叠状态
            fragment.commentAllButton.setVisibility(View.VISIBLE);
            fragment.reviewText.removeEllipsizeListener(fragment.expandListener);
        } else {
            fragment.commentAllButton.setVisibility(View.GONE);
            fragment.reviewText.removeEllipsizeListener(fragment.expandListener);
        }
    }
}
