/*
 * Scroll listener for GoBackTopList. It keeps a running total of vertical scrolling and shows the
 * back-to-top button only while that total exceeds the owner's threshold.
 */
package com.dangdang.buy2.pintuan.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 项目名称：buy2
 * 类名称：GoBackTopListUtils$2
 * 类描述：返回顶部滚动
 */
public class GoBackTopListUtils$2 extends  RecyclerView.OnScrollListener{
    public static ChangeQuickRedirect patchRedirect;
    final GoBackTopList owner;

    GoBackTopListUtils$2(GoBackTopList owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 21033, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Only passes the call on; the scroll state plays no part in the button logic.
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, 21034, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        super.onScrolled(recyclerView, dx, dy);
        // Positive dy means scrolling down and negative means scrolling up, so the sum tracks the
        // net distance from the top. For example, with a threshold of 800, scrolling 500 then 400
        // gives 900 and shows the button; scrolling back 200 gives 700 and hides it.
        owner.scrollOffset += dy;
        // The comparison is strictly greater, so an offset exactly equal to the threshold keeps
        // the button gone.
        if (owner.scrollOffset > owner.threshold) {
            owner.topButton.setVisibility(View.VISIBLE);
        } else {
            owner.topButton.setVisibility(View.GONE);
        }
    }
}
