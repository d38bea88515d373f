/*
 * Tracks scrolling of the recommend list and writes the results into the fragment's fields. Each
 * scroll-state change refreshes the first and last visible positions and passes the last one to
 * the presenter. When scrolling stops, it reports exposure and arms load-more once the last
 * visible index reaches 5, then starts a page load if the fragment allows it. Per-frame scrolls
 * record the vertical delta.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.richdiscovery.presenter.RecommendPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecommendScrollListener extends RecyclerView.OnScrollListener {
   public static ChangeQuickRedirect patchRedirect;
   final RichDiscoveryRecommendFragment fragment;

   RecommendScrollListener(RichDiscoveryRecommendFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      // Robust hotfix hook: when a patch handles this call, the whole body is skipped.
      if(!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, patchRedirect, false, 27650, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
         super.onScrollStateChanged(recyclerView, newState);
         RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
         this.fragment.lastVisibleItem = this.fragment.findLastVisiblePosition(layoutManager);
         this.fragment.firstVisibleItem = this.fragment.findFirstVisiblePosition(layoutManager);
         this.fragment.presenter.setLastVisiblePosition(this.fragment.lastVisibleItem);
         // State 0 is SCROLL_STATE_IDLE, so exposure and arming run only after the list stops.
         if(newState == 0) {
            this.fragment.reportExposure();
            boolean scrolledPast;
            // For example, a last visible index of 4 leaves load-more disarmed, while 5 arms it in
            // both the fragment and the presenter.
            if(this.fragment.lastVisibleItem >= 5) {
               scrolledPast = true;
            } else {
               scrolledPast = false;
            }

            this.fragment.loadMoreArmed = scrolledPast;
            RecommendPresenter presenter = this.fragment.presenter;
            if(this.fragment.lastVisibleItem >= 5) {
               scrolledPast = true;
            } else {
               scrolledPast = false;
            }

            presenter.setLoadMoreArmed(scrolledPast);
         }

         // 分页加载
         if(this.fragment.canLoadMore()) {
            // This runs on every state change, not only idle, so a drag can also start a page
            // load.
            this.fragment.loadingMore = true;
            this.fragment.presenter.loadData();
         }
      }

   }

   @Override
   public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      if(!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, 27651, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
         super.onScrolled(recyclerView, dx, dy);
         recyclerView.getBaseline();
         // Only the latest delta is kept, not a running total, and a dy above 4 sets the prefetch
         // flag once.
         this.fragment.scrollOffset = dy;
         if(dy > 4) {
            if(!this.fragment.hasTriggeredPrefetch) {
               this.fragment.hasTriggeredPrefetch = true;
            }
         }

      }
   }
}
