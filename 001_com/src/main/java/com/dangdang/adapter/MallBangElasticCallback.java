/*
 * Reacts to a stretchable elastic view in the mall ranking. While the user stretches it, the view
 * asks its parents not to intercept the touch stream. Once the stretch completes, the stored url
 * is opened through UrlDispatcher using the adapter's context.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.widget.elasticview.ElasticLayoutView;
import com.dangdang.buy2.widget.elasticview.ElasticViewListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dangdang.core.controller.UrlDispatcher;

public final class MallBangElasticCallback implements ElasticViewListener {
   public static ChangeQuickRedirect patchRedirect;
   final MallBangAdapter adapter;
   final ElasticLayoutView view;
   final String url;

   MallBangElasticCallback(MallBangAdapter adapter, ElasticLayoutView view, String url) {
      this.adapter = adapter;
      this.view = view;
      this.url = url;
   }

   @Override
   public final void onStretching() {
      if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 604, new Class[0], Void.TYPE).isSupported) {
         // Without this request, a scrolling parent could take over the drag and cut the stretch
         // short.
         this.view.requestDisallowInterceptTouchEvent(true);
      }
   }

   @Override
   public final void onStretchComplete() {
      if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 605, new Class[0], Void.TYPE).isSupported) {
         UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), this.url).launch();
      }
   }
}
