/*
 * Handles pull-to-refresh on the search results list. PtrFrameLayout asks checkCanDoRefresh
 * whether a pull may start. Once a refresh begins, onRefreshBegin reloads the results through the
 * activity, jumps the list to its top and hides the back-to-top control.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class SearchResultRefreshHandler
  implements PtrHandler
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final BookListSearchResultActivity activity;

  SearchResultRefreshHandler(BookListSearchResultActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onRefreshBegin(PtrFrameLayout frame)
  {
    if (PatchProxy.proxy(new Object[] { frame }, this, changeQuickRedirect, false, 26155, new Class[] { PtrFrameLayout.class }, Void.TYPE).isSupported) {
      return;
    }
    // The refresh is requested first. The list is then reset to position 0 so the new results show
    // from the start, and the back-to-top control is hidden because the list is already at the
    // top.
    BookListSearchResultActivity.refreshFor(this.activity);
    this.activity.recyclerView.scrollToPosition(0);
    BookListSearchResultActivity.hideBackToTop(this.activity);
  }
  
  @Override
  public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
  {
    // When a patch handles the call, its result must be a Boolean, because the cast below expects
    // one.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { frame, content, header }, this, changeQuickRedirect, false, 26156, new Class[] { PtrFrameLayout.class, View.class, View.class }, Boolean.TYPE);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    }
    // Uses the library's default check, which allows a pull only when the content view cannot
    // scroll further up.
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
  }
}
