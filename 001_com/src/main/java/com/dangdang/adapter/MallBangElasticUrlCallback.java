/*
 * Does the same stretch handling as the plain elastic callback. On completion it also releases the
 * touch-intercept block and tags the launch with tracking info built from the category id.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.widget.elasticview.ElasticLayoutView;
import com.dangdang.buy2.widget.elasticview.ElasticViewListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dangdang.core.controller.UrlDispatcher;

public final class MallBangElasticUrlCallback implements ElasticViewListener {
   public static ChangeQuickRedirect patchRedirect;
   final MallBangAdapter adapter;
   final String categoryId;
   final ElasticLayoutView view;
   final String url;

   MallBangElasticUrlCallback(MallBangAdapter adapter, ElasticLayoutView view, String url, String categoryId) {
      this.adapter = adapter;
      this.view = view;
      this.url = url;
      this.categoryId = categoryId;
   }

   @Override
   public final void onStretching() {
      if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 606, new Class[0], Void.TYPE).isSupported) {
         this.view.requestDisallowInterceptTouchEvent(true);
      }
   }

   @Override
   public final void onStretchComplete() {
      if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 607, new Class[0], Void.TYPE).isSupported) {
         // Hands touch interception back to the parents before navigating, undoing the request
         // made in onStretching.
         this.view.requestDisallowInterceptTouchEvent(false);
         // The tracking info is the category id with "00" appended, so "12" becomes "1200"; a null
         // id gives "null00" through string concatenation.
         UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), this.url).setTrackInfo(this.categoryId + "00").launch();
      }
   }
}
