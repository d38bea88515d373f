/*
 * Handles a click by asking the owning BaseMineFragment to go back, unless PatchProxy takes the
 * click first.
 */
package com.dangdang.buy2.im.ui.mine.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RetryClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BaseMineFragment fragment;
  
  RetryClickListener(BaseMineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // Each path calls onClickEventExit once, matching the single onClickEventEnter above, so the
    // instrumentation sees a balanced pair whether or not the patch takes the click.
    if (!PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 12841, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      this.fragment.goBack();
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    NBSActionInstrumentation.onClickEventExit();
  }
}
