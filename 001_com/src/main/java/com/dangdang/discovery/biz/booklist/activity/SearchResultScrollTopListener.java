/*
 * Handles clicks on the back-to-top control. It jumps the results list to its first item and hides
 * the control, between the instrumentation enter and exit calls.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SearchResultScrollTopListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final BookListSearchResultActivity activity;

  SearchResultScrollTopListener(BookListSearchResultActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 26154, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // scrollToPosition jumps straight to the item without animation.
    this.activity.layoutManager.scrollToPosition(0);
    // INVISIBLE keeps the control's layout space, unlike GONE, so nearby views do not shift when
    // it hides.
    this.activity.backToTopView.setVisibility(View.INVISIBLE);
    NBSActionInstrumentation.onClickEventExit();
  }
}
