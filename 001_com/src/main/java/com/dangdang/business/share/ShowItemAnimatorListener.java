/*
 * Shows one share item view of MobaShareFragment when its animator starts; when that item is the
 * last one in shareItems, it also shows the fragment's close view.
 */
package com.dangdang.business.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowItemAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final MobaShareFragment fragment;
    final View view;
    final int index;

    ShowItemAnimatorListener(MobaShareFragment fragment, View view, int index) {
        this.fragment = fragment;
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 1379, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        // For example, with 4 shareItems only the listener built with index 3 reveals closeView,
        // so the close view appears together with the final item.
        if (index == fragment.shareItems.size() - 1) {
            ViewUtils.setVisibility(fragment.closeView, View.VISIBLE);
        }
    }
}
