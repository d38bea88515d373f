/*
 * Handles item clicks from the superadapter list. It reads a URL and a tracking prefix from the
 * clicked view's tags and finishes the tracking string according to the view type. It then opens
 * the URL only when the URL is not empty.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dangdang.core.controller.UrlDispatcher;

import org.byteam.superadapter.OnItemClickListener;

public final class MallBangItemSelectListener implements OnItemClickListener {
   public static ChangeQuickRedirect patchRedirect;
   final MallBangAdapter adapter;

   MallBangItemSelectListener(MallBangAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onItemClick(View view, int viewType, int position) {
      if(!PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 601, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
         String url = (String)view.getTag(2147483647);
         String trackInfo = (String)view.getTag(-2147483648);
         // View type 1 appends "00"; other types append the 1-based position, so prefix "a-" at
         // position 4 becomes "a-5".
         if(viewType == 1) {
            trackInfo = trackInfo + "00";
         } else {
            trackInfo = trackInfo + (position + 1);
         }

         // A null or empty URL skips navigation, and the computed tracking string is then
         // discarded.
         if(!TextUtils.isEmpty(url)) {
            UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), url).setTrackInfo(trackInfo).launch();
         }
      }

   }
}
