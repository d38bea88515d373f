/*
 * Forwards a tap on the second photo slot to the adapter's saleSupportCallback as onImageSelected,
 * with the fixed zero-based slot index 1 and the item id captured at construction; the other photo
 * listeners use 0, 2, 3 and 4.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SecondPhotoClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final ReturnGoodsAdapter adapter;
  final String itemId;

  SecondPhotoClickListener(ReturnGoodsAdapter adapter, String itemId)
  {
    this.adapter = adapter;
    this.itemId = itemId;
  }

  @Override
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // A supported PatchProxy result bypasses the forwarding, while onClickEventExit runs on both
    // branches so the instrumentation enter and exit stay paired.
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 971, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
    }
    else
    {
      this.adapter.saleSupportCallback.onImageSelected(1, this.itemId);

      NBSActionInstrumentation.onClickEventExit();
    }
  }
}
