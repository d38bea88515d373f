/*
 * Opens the review rules page when clicked. The URL given at construction is routed through
 * UrlDispatcher, with the BookCommentActivity as the starting context.
 */
package com.dangdang.discovery.biz.bookcommend;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RulesClickListener implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BookCommentActivity activity;
  /**
   * The route target is stored as given and is not checked for null or empty.
   */
  final String url;
  
  RulesClickListener(BookCommentActivity paramBookCommentActivity, String paramString)
  {
    this.activity = paramBookCommentActivity;
    this.url = paramString;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 26000, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // appendParams adds floor=书评规范 (review rules) to the route, and only then does start() launch
    // it.
    UrlDispatcher.getInstance().route(this.activity, this.url).appendParams("floor=书评规范").start();
    NBSActionInstrumentation.onClickEventExit();
  }
}
