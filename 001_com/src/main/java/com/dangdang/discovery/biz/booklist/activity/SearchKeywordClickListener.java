/*
 * Binds one search keyword to a tappable view, so a tap runs the search activity's doSearch with
 * that keyword between the click instrumentation's enter and exit calls.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SearchKeywordClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BookListSearchActivity activity;
  /**
   * The keyword is fixed when the listener is made, so each keyword view needs its own instance.
   */
  final String keyword;

  SearchKeywordClickListener(BookListSearchActivity paramBookListSearchActivity, String paramString)
  {
    this.activity = paramBookListSearchActivity;
    this.keyword = paramString;
  }

  @Override
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 26134, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // The patched path returns above without searching, so the search runs only when no patch
    // handled the click.
    this.activity.doSearch(this.keyword);
    NBSActionInstrumentation.onClickEventExit();
  }
}
