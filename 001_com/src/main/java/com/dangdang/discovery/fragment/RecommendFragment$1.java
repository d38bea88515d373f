/*
 * Scroll listener for RecommendFragment that keeps a running vertical scroll offset and shows the
 * back-to-top button once that offset reaches one screen height.
 */
package com.dangdang.discovery.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecommendFragment$1 extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect patchRedirect;

    final RecommendFragment fragment;

    RecommendFragment$1( RecommendFragment fragment ){

        this.fragment = fragment;
    }


    @Override
    public void onScrollStateChanged( RecyclerView recyclerView , int newState ) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, patchRedirect, false, 28490, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Checked when the scroll state changes, not on each scroll step: with a 1920-pixel-high
        // screen, scrollY 2000 shows the button and 1500 hides it.
        fragment.backToTopButton.setVisibility( fragment.scrollY < fragment.getResources().getDisplayMetrics().heightPixels ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onScrolled( RecyclerView recyclerView , int dx , int dy ) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, 28491, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // scrollY is the sum of every dy seen here, and scrolling up gives a negative dy that
        // lowers it.
        fragment.scrollY =  fragment.scrollY + dy;
    }
}
