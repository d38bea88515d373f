/*
 * On any item change, posts a HeaderUpdateTask to the header view's queue, so the header's data
 * request runs on the UI thread after this callback returns. The position and item arguments are
 * not passed on.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.listener.ItemChangeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderUpdateCallback
  implements ItemChangeListener
{
  public static ChangeQuickRedirect patchRedirect;
  final IndexViewHeader header;
  
  HeaderUpdateCallback(IndexViewHeader header)
  {
    this.header = header;
  }
  
  @Override
  public final void onItemChanged(int position, Object item)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(position), item }, this, patchRedirect, false, 25286, new Class[] { Integer.TYPE, Object.class }, Void.TYPE).isSupported) {
      return;
    }
    // A new task is posted on every call, so rapid changes each lead to their own request.
    this.header.post(new HeaderUpdateTask(this));
  }
}
