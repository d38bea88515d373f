/*
 * Tracks scrolling of the fragment's card grid. Each scroll records the vertical offset and shows
 * the back-to-top button once that offset passes the fragment's threshold. It also finishes a
 * pending align-to-top that scrollToCardPosition started for a target below the visible range.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ECardFragmentNew$12 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect quickRedirect; // patch导致的
    
    ECardFragmentNew$12(ECardFragmentNew context) {
    	owner = context;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, quickRedirect,
                false, 10696, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        owner.scrollOffset = recyclerView.computeVerticalScrollOffset();
        if (owner.scrollOffset > owner.scrollThreshold) {
            owner.backToTopImage.setVisibility(View.VISIBLE);
        } else {
            owner.backToTopImage.setVisibility(View.GONE);
        }
        if (owner.pendingScrollToTop) {
            // The flag is cleared before scrollBy, which fires onScrolled again, so alignment runs
            // only once. If the target is not among the attached children, the request is simply
            // dropped.
            ECardFragmentNew.clearPendingScroll(owner);
            int childIndex = owner.scrollTargetPosition - owner.gridLayoutManager.findFirstVisibleItemPosition();
            if (childIndex >= 0 && childIndex < owner.cardRecycler.getChildCount()) {
                View targetView = owner.cardRecycler.getChildAt(childIndex);
                int top = targetView.getTop();
                owner.cardRecycler.scrollBy(0, top);
            }
        }
    }

	final private ECardFragmentNew owner;
}
