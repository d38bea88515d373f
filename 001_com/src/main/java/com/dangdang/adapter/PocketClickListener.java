/*
 * Handles a tap on a row built by PocketAdapter by opening the bound entry's link_url through
 * PageNavigator, using the adapter's context. Click instrumentation is entered first and exited on
 * both the redirected path and the normal path.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.model.PocketInfoList;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PocketClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final PocketAdapter adapter;
  final PocketInfoList.PocketInfo info;
  
  PocketClickListener(PocketAdapter adapter, PocketInfoList.PocketInfo info)
  {
    this.adapter = adapter;
    this.info = info;
  }
  
  @Override
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1087, new Class[]{View.class}, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // Rows from PocketAdapter carry their holder as their tag, so the check passes for them. An
    // empty or null link_url opens nothing.
    if (view.getTag() != null) {
      if (!TextUtils.isEmpty(info.link_url)) {
        PageNavigator.openPage(adapter.context, info.link_url);
      }
    }
    NBSActionInstrumentation.onClickEventExit();
  }
}
