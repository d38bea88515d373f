/*
 * A Runnable posted by HeaderLoadCallback that asks the header to request data for the header's
 * layout id.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderLoadTask
  implements Runnable
{
  public static ChangeQuickRedirect patchRedirect;
  final HeaderLoadCallback owner;
  
  HeaderLoadTask(HeaderLoadCallback owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25285, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // layoutId is read when the task runs, not when it was posted, so a change made in between is
    // picked up.
    this.owner.header.requestData(this.owner.header.layoutId);
  }
}
