/*
 * Turns a pull-to-refresh on the index list into an item event sent to the owner's data holder.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderRefreshListener
  implements DDIndexListView.OnRefreshListener
{
  public static ChangeQuickRedirect patchRedirect;
  final IndexViewCustomFZG owner;
  
  HeaderRefreshListener(IndexViewCustomFZG owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onRefresh()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25248, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // If no data holder is attached yet, the refresh is dropped instead of causing a null
    // dereference.
    if (this.owner.dataHolder != null)
    {
      // The event code and string are passed as they stand, and the holder decides what a refresh
      // does.
      this.owner.dataHolder.onItemEvent(-109, "refrsh");
    }
  }
}
