/*
 * Handles a long press on a product row. On the "browse" page type it opens the adapter's confirm
 * dialog for the row's product and consumes the press; on any other type it leaves the press
 * unhandled. The adapter and product are fixed when the row is bound.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductLongClickListener implements View.OnLongClickListener {
   public static ChangeQuickRedirect patchRedirect;
   final ProductListAdapter3 adapter;
   final BaseProductInfo product;

   ProductLongClickListener(ProductListAdapter3 adapter, BaseProductInfo product) {
      this.adapter = adapter;
      this.product = product;
   }
   @Override
   public final boolean onLongClick(View v) {
      NBSActionInstrumentation.onLongClickEventEnter(v, this);
      // When a patch handles the call, the patch supplies the return value, and the exit hook
      // still runs before returning.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 92, new Class[]{View.class}, Boolean.TYPE);
      if (result.isSupported) {
         boolean handled = ((Boolean) result.result).booleanValue();
         NBSActionInstrumentation.onLongClickEventExit();
         return handled;
      }
      if(adapter.pageType.equals("browse")){
         ProductListAdapter3.showBrowseProductDialog(adapter, product);
         NBSActionInstrumentation.onLongClickEventExit();
         // Returning true consumes the long press, so the view does not also treat it as a click.
         return true;
      }
      NBSActionInstrumentation.onLongClickEventExit();
      // Returning false leaves the press unconsumed, so a regular click can still follow.
      return false;
   }
}
