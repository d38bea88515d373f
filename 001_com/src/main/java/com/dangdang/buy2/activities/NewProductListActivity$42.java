/*
 * Tracks how far the user has scrolled down NewProductListActivity's result list. The furthest
 * last-visible position goes into the activity's selectedPosition, and the adapter item at that
 * position goes into searchResultModel. selectedPosition only grows, so scrolling back up changes
 * neither field.
 */
package com.dangdang.buy2.activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.model.CategorySearchResultModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewProductListActivity$42 extends RecyclerView.OnScrollListener {
   public static ChangeQuickRedirect patchRedirect;

   final NewProductListActivity activity;

   NewProductListActivity$42(NewProductListActivity activity) {
      this.activity = activity;
   }

   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      if(!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, patchRedirect, false, 4242, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
         super.onScrollStateChanged(recyclerView, newState);
      }
   }

   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      if(!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, 4243, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
         super.onScrolled(recyclerView, dx, dy);
         // The cast requires a LinearLayoutManager or subclass, and any other layout manager
         // throws ClassCastException; the call returns RecyclerView.NO_POSITION (-1) when no item
         // is visible.
         int lastVisiblePosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
         // Only a new maximum updates state: with selectedPosition 7, a last visible position of 9
         // records 9 and its item, while 5 leaves both unchanged.
         if(lastVisiblePosition > this.activity.selectedPosition) {
            this.activity.selectedPosition = lastVisiblePosition;
            // Without an adapter the position still advances, but searchResultModel keeps its old
            // value.
            if(this.activity.searchResultAdapter != null) {
               this.activity.searchResultModel = this.activity.searchResultAdapter.getItem(lastVisiblePosition);
            }
         }

      }
   }
}
