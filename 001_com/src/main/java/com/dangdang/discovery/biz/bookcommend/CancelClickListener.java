/*
 * Handles a click on the cancel action of the comment screen. It clears the saved draft through
 * BookCommentActivity.clearDraft and then finishes the activity, with the work wrapped in the
 * instrumentation enter and exit calls.
 */
package com.dangdang.discovery.biz.bookcommend;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CancelClickListener implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BookCommentActivity activity;
  
  CancelClickListener(BookCommentActivity paramBookCommentActivity)
  {
    this.activity = paramBookCommentActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    // When PatchProxy reports the call as supported, the body is skipped, but onClickEventExit
    // still runs, so every onClickEventEnter above is matched by an exit.
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 25999, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    BookCommentActivity.clearDraft(this.activity);
    this.activity.finish();
    NBSActionInstrumentation.onClickEventExit();
  }
}
