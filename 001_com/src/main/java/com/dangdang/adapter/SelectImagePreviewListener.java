/*
 * Opens the preview for a tapped thumbnail, unless a redirect handles the click. It reads the grid
 * position that SelectImageAdapter.getView stored on the thumbnail and passes it to the
 * SelectImageActivity held as the adapter's context.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.activities.SelectImageActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SelectImagePreviewListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final SelectImageAdapter adapter;

  SelectImagePreviewListener(SelectImageAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1083, new Class[]{View.class}, Void.TYPE).isSupported)
      NBSActionInstrumentation.onClickEventExit();
    else
    {
      // The key must match the one used in getView; a missing tag would make this unboxing throw.
      int index = ((Integer)view.getTag(0X7FFFFFFF)).intValue();
      ((SelectImageActivity)adapter.context).openPreview(index);
      NBSActionInstrumentation.onClickEventExit();
    }
  }
}
