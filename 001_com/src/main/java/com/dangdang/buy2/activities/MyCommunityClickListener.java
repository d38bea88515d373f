/*
 * Opens the community page for the customer id stored in app preferences, by building a
 * mycommunity route that carries that id and handing it to UrlDispatcher.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MyCommunityClickListener implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;

  final NewCommentActivity.ReviewAdapter adapter;

  MyCommunityClickListener(NewCommentActivity.ReviewAdapter reviewAdapter) {
    this.adapter = reviewAdapter;
  }

  @Override
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (!PatchProxy.proxy(new Object[] {
        view
    }, this, changeQuickRedirect, false, 4016, new Class[] {
        View.class
    }, Void.TYPE).isSupported) {
      // The route is opened with the activity's context, while the id is read through the
      // adapter's context. String concatenation turns a null id into the text "null".
      UrlDispatcher.getInstance().route(this.adapter.activity.mContext,
          "mycommunity://cust_id=" +
              AppPreferences.getCustomId(this.adapter.context)).open();
    }
    NBSActionInstrumentation.onClickEventExit();
  }
}
