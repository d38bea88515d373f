/*
 * Opens the book-list details screen for a theme on click by starting BookListDetailsActivity with
 * an explicit intent that carries the theme's book_id under the key book_id. The adapter's context
 * both builds the intent and starts the activity; the click sits between instrumentation enter and
 * exit calls, and the patch proxy can handle it instead.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.discovery.biz.booklist.activity.BookListDetailsActivity;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ThemeDetailsClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BookListDetailsAdapter adapter;
  final BookListTheme theme;

  ThemeDetailsClickListener(BookListDetailsAdapter paramBookListDetailsAdapter, BookListTheme paramBookListTheme)
  {
    this.adapter = paramBookListDetailsAdapter;
    this.theme = paramBookListTheme;
  }

  @Override
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 26283, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    Intent localIntent = new Intent(this.adapter.context, BookListDetailsActivity.class);
    // No position extra is added here, unlike the position listener, so the details screen
    // receives only the book id.
    localIntent.putExtra("book_id", this.theme.book_id);
    this.adapter.context.startActivity(localIntent);
    NBSActionInstrumentation.onClickEventExit();
  }
}
