/*
 * Linear layout manager, vertical by default, that lays out a RecyclerView's items but keeps the
 * list from scrolling.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NonScrollingLayoutManager extends LinearLayoutManager {
   final RichDiscoveryRecommendFragment fragment;

   NonScrollingLayoutManager(RichDiscoveryRecommendFragment fragment, Context context) {
      super(context);
      this.fragment = fragment;
   }

   @Override
   public boolean canScrollVertically() {
      // Returning false makes RecyclerView ignore vertical drags and flings.
      return false;
   }
}
