/*
 * Closes the book-list search screen when the cancel control is tapped, by finishing the activity
 * between the click instrumentation's enter and exit calls.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SearchCancelClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BookListSearchActivity activity;

  SearchCancelClickListener(BookListSearchActivity paramBookListSearchActivity)
  {
    this.activity = paramBookListSearchActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    // If a patch handles the click, the activity is not finished here, but the instrumentation
    // exit still runs so enter and exit stay balanced.
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 26130, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    this.activity.finish();
    NBSActionInstrumentation.onClickEventExit();
  }
}
