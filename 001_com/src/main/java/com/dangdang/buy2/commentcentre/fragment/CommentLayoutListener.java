/*
 * Runs once after the text view's first layout pass. It removes itself from the view tree
 * observer, then passes the fragment, the text view and the two other views to
 * CommentedListFragment.updateEllipsisVisibility, so that call sees measured sizes.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentedListFragment fragment;
    final TextView textView;
    final View anchorView;
    final View contentView;

    CommentLayoutListener(CommentedListFragment commentedListFragment, TextView textView, View containerView, View contentView) {
        this.fragment = commentedListFragment;
        this.textView = textView;
        this.anchorView = containerView;
        this.contentView = contentView;
    }

    @Override
    public final void onGlobalLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11604, new Class[0], Void.TYPE).isSupported) {
            // removeOnGlobalLayoutListener exists only from API 16, so older releases use
            // removeGlobalOnLayoutListener. Removing the listener first stops later layout passes
            // from running the update again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                this.textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
            CommentedListFragment.updateEllipsisVisibility(this.fragment, this.textView, this.anchorView, this.contentView);
        }
    }
}
