/*
 * Clears the book-list search history when tapped. It removes the saved entry from CommonPrefs,
 * empties the activity's in-memory list and redraws the history layout from that now-empty list.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.dangdang.core.utils.CommonPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ClearSearchHistoryClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BookListSearchActivity activity;

  ClearSearchHistoryClickListener(BookListSearchActivity paramBookListSearchActivity)
  {
    this.activity = paramBookListSearchActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    // Each return path calls onClickEventExit, including the patched early return, so every
    // onClickEventEnter stays paired.
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 26131, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // The stored key and the in-memory list are cleared together, so the two cannot disagree
    // afterwards.
    CommonPrefs.getInstance(this.activity).remove("book_list_search_last");
    this.activity.searchHistory.clear();
    this.activity.fillKeywordLayout(this.activity.historyLayout, this.activity.searchHistory);
    NBSActionInstrumentation.onClickEventExit();
  }
}
