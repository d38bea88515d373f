package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.Button;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs after the delayed post, switches the footer into its loading state, and requests more
 * items.
 * Built with a recycler view's scroll listener, it runs the load-more listener of the recycler
 * view reached through owner instead.
 */
public final class LoadMoreRunnable implements Runnable {
   public static ChangeQuickRedirect changeQuickRedirect;
   final ListScrollListener scrollListener;
   final LoadMoreRecyclerView owner;

   LoadMoreRunnable(ListScrollListener owner) {
      this.scrollListener = owner;
      this.owner = null;
   }

    LoadMoreRunnable(LoadMoreRecyclerView owner)
    {
        this.scrollListener = null;
        this.owner = owner;
    }

   @Override
   public final void run() {
      if (this.owner != null) {
         runOwnerLoadMore();
         return;
      }
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25368, new Class[0], Void.TYPE).isSupported) {
         // moreView is read when this runs, not when it was posted. If it is null, nothing is
         // shown and nothing is loaded.
         if(this.scrollListener.host.moreView != null) {
            this.scrollListener.host.moreView.findViewById(R.id.list_progress_more).setVisibility(View.VISIBLE);
            this.scrollListener.host.moreView.findViewById(R.id.left_line).setVisibility(View.GONE);
            this.scrollListener.host.moreView.findViewById(R.id.right_line).setVisibility(View.GONE);
            ((Button)this.scrollListener.host.moreView.findViewById(R.id.list_btn_more)).setText("正在加载您可能喜欢的宝贝");
            // The footer shows its loading text before the request starts.
            IndexViewMainFivePlus.requestSuggestProducts(this.scrollListener.host);
         }

      }
   }

    final void runOwnerLoadMore()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25593, new Class[0], void.class).isSupported)
        {
            return;
        }
        // loadMoreListener must be set before this runs, or this throws NullPointerException.
        this.owner.loadMoreListener.call();
    }
}
