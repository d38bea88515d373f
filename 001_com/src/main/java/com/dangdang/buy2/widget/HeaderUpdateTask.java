/*
 * A Runnable posted by HeaderUpdateCallback that makes the header request data for its current
 * layout id.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderUpdateTask
  implements Runnable
{
  public static ChangeQuickRedirect patchRedirect;
  final HeaderUpdateCallback owner;
  
  HeaderUpdateTask(HeaderUpdateCallback owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25287, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Both fields are read at run time, so the request uses whatever layoutId the header holds
    // when the task runs.
    this.owner.header.requestData(this.owner.header.layoutId);
  }
}
