/*
 * Watches the host list's scrolling for two jobs. It triggers load-more after the list has settled
 * at its end enough times, and it shows the back-to-top image while the footer (moreView) has
 * reached the top of the list at its final row. Every counter and view it touches belongs to the
 * host.
 */
package com.dangdang.buy2.widget;

import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListScrollListener implements AbsListView.OnScrollListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final IndexViewMainFivePlus host;

   ListScrollListener(IndexViewMainFivePlus owner) {
      this.host = owner;
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      // Once the list has come to rest past its end often enough, load more items automatically
      if(!PatchProxy.proxy(new Object[]{view, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, 25366, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.host.listView.getLastVisiblePosition() - this.host.listView.getFooterViewsCount() > this.host.adapter.getCount()) {
         // Counts qualifying stops. Starting from 0, the first stop makes it 1 and posts nothing;
         // the second makes it 2 and, if loadMoreEnabled, posts LoadMoreRunnable to run 500 ms
         // later.
         ++this.host.scrollCount;
         if(this.host.loadMoreEnabled && this.host.scrollCount >= 2) {
            (new Handler()).postDelayed(new LoadMoreRunnable(this), 500L);
         }
      }

   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // When a patch handles onScroll, neither scrollStart nor the image visibility is updated.
      if(PatchProxy.proxy(new Object[]{view, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)}, this, changeQuickRedirect, false, 25367, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
         ;
      } else {
         this.host.scrollStart = this.host.moreView.getTop();
         // Example: with 30 rows, last visible position 29 and moreView top at 0 pass this test,
         // so the image is shown. A moreView top of 40 means the footer is still lower down, so
         // the image is hidden.
         if(this.host.listView.getLastVisiblePosition() >= this.host.listView.getCount() - 1 && this.host.scrollStart <= 0) {
            if(this.host.toTopImage.getVisibility() != View.VISIBLE) {
               // The event is logged and the image shown only on the change from hidden to
               // visible, so further scrolling while it stays visible logs nothing.
               AppLogger.logEvent(this.host.context, 1502, 5104, null, "1002", 0, null);
               this.host.toTopImage.setVisibility(View.VISIBLE);
               return;
            }
         } else if(this.host.toTopImage.getVisibility() != View.GONE) {
            this.host.toTopImage.setVisibility(View.GONE);
            return;
         }
      }

   }
}
