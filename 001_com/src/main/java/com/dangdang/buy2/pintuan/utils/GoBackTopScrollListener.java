/*
 * Adds up the RecyclerView's vertical scroll in the helper and shows or hides the back-to-top
 * button around the helper's threshold.
 */
package com.dangdang.buy2.pintuan.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 累计滚动距离, 超过阈值时显示回到顶部按钮
 */
public class GoBackTopScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GoBackTopListUtils helper;

    GoBackTopScrollListener(GoBackTopListUtils goBackTopListUtils) {
        this.helper = goBackTopListUtils;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(i)}, this, changeQuickRedirect, false, 17698, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 17699, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // dy is positive when scrolling down and negative when scrolling up; with a threshold of
        // 1920, scrolling down 2000 shows the button, and scrolling back up 200 leaves 1800 and
        // hides it.
        this.helper.scrollOffset = this.helper.scrollOffset + dy;
        if (this.helper.scrollOffset > this.helper.showThreshold) {
            // attachTo assigns topButton before it registers this listener, so the button exists
            // whenever scroll events arrive through that path.
            this.helper.topButton.setVisibility(View.VISIBLE);
        } else {
            this.helper.topButton.setVisibility(View.GONE);
        }
    }
}
