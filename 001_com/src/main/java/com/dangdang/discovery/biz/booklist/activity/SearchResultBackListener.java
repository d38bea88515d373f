/*
 * Handles clicks on the back button of BookListSearchResultActivity by finishing the activity. The
 * NBSActionInstrumentation enter and exit calls bracket both exits, including the early return
 * when a Robust patch runs.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SearchResultBackListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final BookListSearchResultActivity activity;

  SearchResultBackListener(BookListSearchResultActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 26153, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      // The exit call is repeated on this early-return path, so that each click's enter call has a
      // matching exit.
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    this.activity.finish();
    NBSActionInstrumentation.onClickEventExit();
  }
}
