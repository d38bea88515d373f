/*
 * Serves a ViewPager from the pageViews list, reached through the handler's activity field. The
 * page count is the list size. Each page is the list's view at that position: it is added to the
 * container when instantiated and removed when destroyed. The view itself is the page key. Every
 * override except isViewFromObject first offers the call to the Robust patch redirect and uses its
 * result when that call is supported.
 */
package com.dangdang.discovery.biz;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MumBabyClubActivity$1$2 extends PagerAdapter {
   public static ChangeQuickRedirect patchRedirect;
   /**
    * Positions are read from this handler's activity.pageViews on every call, so that list must
    * match the pages the pager expects.
    */
   final MumBabyClubHandler activity;

   MumBabyClubActivity$1$2(MumBabyClubHandler handler) {
      this.activity = handler;
   }

   @Override
   public int getCount() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25906, new Class[0], Integer.TYPE);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      }

      return this.activity.activity.pageViews.size();
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      // Identity works here because instantiateItem returns the very view it added to the
      // container.
      return view == object;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      if(!PatchProxy.proxy(new Object[]{container, Integer.valueOf(position), object}, this, patchRedirect, false, 25907, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
         container.removeView(this.activity.activity.pageViews.get(position));
      }

   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{container, Integer.valueOf(position)}, this, patchRedirect, false, 25908, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
      if(result.isSupported) {
         return result.result;
      }

      container.addView(this.activity.activity.pageViews.get(position));
      return this.activity.activity.pageViews.get(position);
   }
}
