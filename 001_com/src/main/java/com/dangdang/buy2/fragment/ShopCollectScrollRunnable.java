/*
 * Restores the shop list's saved position and offset through the layout manager, then runs two
 * further fragment steps.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectScrollRunnable
  implements Runnable
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final NewShopCollectFragment fragment;
  
  ShopCollectScrollRunnable(NewShopCollectFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13098, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // restore the saved scroll position if it is still inside the list
    if ((this.fragment.layoutManager != null) && (this.fragment.scrollPosition < this.fragment.layoutManager.getItemCount())) {
      // Places the saved item scrollOffset pixels from the list's start. For example, item 12 with
      // offset -40 sits 40 pixels above the top.
      this.fragment.layoutManager.scrollToPositionWithOffset(this.fragment.scrollPosition, this.fragment.scrollOffset);
    }
    // These two calls run whether or not the scroll was restored.
    NewShopCollectFragment.access$15100(this.fragment);
    NewShopCollectFragment.access$15200(this.fragment);
  }
}
