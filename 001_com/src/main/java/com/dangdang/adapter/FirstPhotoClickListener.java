/*
 * Forwards a tap on the first photo slot to the adapter's saleSupportCallback as onImageSelected,
 * with the fixed zero-based slot index 0 and the item id captured at construction; the sibling
 * listeners pass 1 to 4 instead.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FirstPhotoClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final ReturnGoodsAdapter adapter;
  final String itemId;

  FirstPhotoClickListener(ReturnGoodsAdapter adapter, String itemId)
  {
    this.adapter = adapter;
    this.itemId = itemId;
  }

  @Override
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // A supported PatchProxy result skips the forwarding, but both branches call onClickEventExit
    // so every enter hook is paired with an exit.
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 970, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
    }
    else
    {
      this.adapter.saleSupportCallback.onImageSelected(0, this.itemId);

      NBSActionInstrumentation.onClickEventExit();
    }
  }
}
