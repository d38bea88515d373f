/*
 * Connects a pull-to-refresh frame to a BaseIMListFragment. The frame first asks checkCanDoRefresh
 * whether a pull may start. Once the pull is released, it calls onRefreshBegin, which reloads the
 * fragment's data and closes the header. Both methods first let PatchProxy take the call; when it
 * reports the call supported, its result stands and the body is skipped.
 */
package com.dangdang.buy2.im.ui.mine.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class ListRefreshHandler
  implements PtrHandler
{
  public static ChangeQuickRedirect patchRedirect;
  final BaseIMListFragment listFragment;
  
  ListRefreshHandler(BaseIMListFragment fragment)
  {
    this.listFragment = fragment;
  }
  
  @Override
  public final void onRefreshBegin(PtrFrameLayout frame)
  {
    if (PatchProxy.proxy(new Object[] { frame }, this, patchRedirect, false, 12825, new Class[] { PtrFrameLayout.class }, Void.TYPE).isSupported) {
      return;
    }
    // refreshComplete runs right after refreshData returns, so the header closes as soon as that
    // call comes back.
    this.listFragment.refreshData();
    this.listFragment.refreshLayout.refreshComplete();
  }
  
  @Override
  public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { frame, content, header }, this, patchRedirect, false, 12826, new Class[] { PtrFrameLayout.class, View.class, View.class }, Boolean.TYPE);
    if (result.isSupported) {
      return ((Boolean) result.result).booleanValue();
    }
    // Without a recycler view, only the library's default pull-down test decides.
    if (this.listFragment.recyclerView != null)
    {
      return this.listFragment.recyclerView.getScrollY() == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
  }
}
