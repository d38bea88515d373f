/*
 * Defers work on a TextView until the view tree has laid it out. On the first global layout pass
 * it unregisters itself. It then hands the text view and the two other views to
 * CommentedListFragment.access$11200, so that call runs once per registration.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CommentedListFragment fragment;
    final TextView textView;
    /**
     * firstView and secondView are not used here; they are only passed on to access$11200.
     */
    final View firstView;
    final View secondView;

    TextLayoutListener(CommentedListFragment fragment, TextView textView, View firstView, View secondView) {
        this.fragment = fragment;
        this.textView = textView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9749, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removal happens before the access$11200 call so that later layout passes cannot trigger
        // it again. API 16 and up use removeOnGlobalLayoutListener; older releases only have
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= 16) {
            this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        CommentedListFragment.access$11200(this.fragment, this.textView, this.firstView, this.secondView);
    }
}
