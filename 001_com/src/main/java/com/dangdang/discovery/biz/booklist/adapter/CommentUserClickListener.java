/*
 * Routes a click on a comment's user to that user's community page: a Bundle holding the comment's
 * cust_id is attached as extras to the mycommunity route, opened with the clicked view's context.
 * Its body matches the comment-author listener apart from the number passed to the patch proxy, so
 * a change to the route or key in one leaves the two out of step unless both are edited.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.booklist.model.BookListComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentUserClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BookListDetailsAdapter adapter;
  final BookListComment comment;

  CommentUserClickListener(BookListDetailsAdapter paramBookListDetailsAdapter, BookListComment paramBookListComment)
  {
    this.adapter = paramBookListDetailsAdapter;
    this.comment = paramBookListComment;
  }

  @Override
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 26282, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // The route URL carries no user, so the cust_id extra is what identifies whose page opens.
    Bundle localBundle = new Bundle();
    localBundle.putString("cust_id", this.comment.cust_id);
    UrlDispatcher.getInstance().route(paramView.getContext(), "mycommunity://").withExtras(localBundle).open();
    NBSActionInstrumentation.onClickEventExit();
  }
}
