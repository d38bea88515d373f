/*
 * Reacts to scrolling of the cart RecyclerView by pausing image requests while the list moves and
 * resuming them once it stops. On each scroll step it updates scroll fields on the activity that
 * it shares with it, then shows or hides the top button and asks the activity to check for more
 * data. Last, it hides the sticky layout when isCartEmpty is set, and otherwise shows and updates
 * it.
 */
package com.dangdang.buy2.cart;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MonkeyCartScrollListener extends RecyclerView.OnScrollListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final MonkeyCartActivity activity;

   MonkeyCartScrollListener(MonkeyCartActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 7207, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
         super.onScrollStateChanged(recyclerView, newState);
         // State 0 is RecyclerView's idle state, so dragging and settling both pause requests.
         if (newState == 0) {
            ImageLoader.getInstance().resumeRequests(this.activity.mContext);
         } else {
            ImageLoader.getInstance().pauseRequests(this.activity.mContext);
         }

      }
   }

   @Override
   public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 7208, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
         super.onScrolled(recyclerView, dx, dy);
         MonkeyCartActivity cartActivity = this.activity;
         // A signed running total: scrolling down 30 then up 10 leaves it 20 higher.
         cartActivity.totalScrollY += dy;
         int scrollOffset = recyclerView.computeVerticalScrollOffset();
         // Comparing the total with its previous value gives the direction. Downward,
         // maxScrollOffset can only rise to the offset; otherwise it can only fall, so 500 becomes
         // 300 when scrolling back up to offset 300.
         if (this.activity.totalScrollY > this.activity.lastScrollOffset) {
            this.activity.maxScrollOffset = Math.max(this.activity.maxScrollOffset, scrollOffset);
         } else {
            this.activity.maxScrollOffset = Math.min(this.activity.maxScrollOffset, scrollOffset);
         }

         // Must follow the comparison, or the next step would compare the total with itself.
         this.activity.lastScrollOffset = this.activity.totalScrollY;
         // The top button appears once the tracked offset passes one screen height.
         if (this.activity.maxScrollOffset > this.activity.screenHeight) {
            this.activity.showTopButton();
         } else {
            this.activity.hideTopButton();
         }

         this.activity.checkLoadMore();
         if (this.activity.isCartEmpty) {
            ViewUtils.hide(this.activity.stickyLayout);
         } else {
            ViewUtils.show(this.activity.stickyLayout);
            this.activity.updateStickyView(false);
         }
      }
   }
}
