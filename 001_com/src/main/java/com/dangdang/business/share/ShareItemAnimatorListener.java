/*
 * Reveals a share item of a MobaShareFragment at the moment its entry animation starts, so the
 * item stays hidden during any start delay. The listener for the final channel also reveals the
 * fragment's close view, so the close control appears together with the last item.
 */
package com.dangdang.business.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareItemAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect redirect;
    final MobaShareFragment fragment;
    final View view;
    final int position;

    ShareItemAnimatorListener(MobaShareFragment fragment, View view, int position) {
        this.fragment = fragment;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, redirect, false, 2303, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }

        this.view.setVisibility(View.VISIBLE);
        // With five channels, only the listener at position 4 shows the close view.
        if (this.position == this.fragment.channelList.size() - 1) {
            ViewUtils.setVisibility(this.fragment.closeView, View.VISIBLE);
        }
    }
}
