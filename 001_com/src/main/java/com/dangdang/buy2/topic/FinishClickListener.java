/*
 * Closes the owning TopicActivity when the bound view is clicked, unless the PatchProxy dispatch
 * reports isSupported, in which case the click ends without finishing.
 */
package com.dangdang.buy2.topic;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FinishClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final TopicActivity activity;
  
  FinishClickListener(TopicActivity paramTopicActivity)
  {
    activity = paramTopicActivity;
  }
  
  public final void onClick(View paramView)
  {
    // Every path out of onClick pairs this enter call with onClickEventExit, including the early
    // return.
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, changeQuickRedirect, false, 20263, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    this.activity.finish();
    NBSActionInstrumentation.onClickEventExit();
  }
}
