/*
 * Starts BookListDetailsActivity for a theme when clicked, passing both the theme's book_id and
 * the item position fixed when the listener was built. It is bound to a BookListProductAdater,
 * whose context builds the intent and starts the activity; instrumentation enter and exit calls
 * wrap the click, and the patch proxy can take it over first.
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
public final class ThemePositionClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BookListProductAdater adapter;
  final int position;
  final BookListTheme theme;

  ThemePositionClickListener(BookListProductAdater paramBookListProductAdater, BookListTheme paramBookListTheme, int paramInt)
  {
    this.adapter = paramBookListProductAdater;
    this.theme = paramBookListTheme;
    // The position extra is the value given when this listener was created, even if the item has
    // moved since.
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 26286, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    Intent localIntent = new Intent(this.adapter.context, BookListDetailsActivity.class);
    localIntent.putExtra("book_id", this.theme.book_id);
    localIntent.putExtra("position", this.position);
    this.adapter.context.startActivity(localIntent);
    NBSActionInstrumentation.onClickEventExit();
  }
}
