/*
 * Turns a tap on a row in a store tab into navigation to that row's product page. It reads the
 * fragment's adapter and context when the click happens, not when the listener is built.
 */
package com.dangdang.buy2.magicproduct.activity;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.MoreBussinessInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class StoreTabItemClickListener implements OnItemClickListener {

  /**
   * Robust hot-fix hook: when a loaded patch handles onItemClick, PatchProxy reports isSupported
   * and the body below is skipped.
   */
  public static ChangeQuickRedirect patchRedirect;

  /*package*/ final ProductMoreStoreActivity.StoreTabFragment fragment;

  /*package*/ StoreTabItemClickListener(ProductMoreStoreActivity.StoreTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(View view, int viewType, int position) {
    if (PatchProxy.proxy(new Object[]{view, new Integer(viewType), new Integer(position)}, this, patchRedirect, false, 17924, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // Ignores positions outside 0..getCount()-1, such as a click that arrives after the list has
    // shrunk.
    if (position < 0 || position >= this.fragment.adapter.getCount()) {
      return;
    }
    UrlDispatcher.getInstance().resolveAction(
            this.fragment.mContext,
            "product://pid=" + this.fragment.adapter.getItem(position).product_id
    ).perform();
  }
}
