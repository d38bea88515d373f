/*
 * Routes a book-list click by login state: logged-in users go to the view holder's own handler,
 * and everyone else is sent to the login route. The holder and context are captured at
 * construction and used together on each click.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookListLoginClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final AgileBookListVH bookListVH;

    BookListLoginClickListener(AgileBookListVH bookListVH, Context context) {
        this.bookListVH = bookListVH;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6575, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Login state is checked on every click, so logging in elsewhere changes the path the
            // next click takes.
            if (AppPreferences.isUserLoggedIn(this.context)) {
                bookListVH.handleLoggedInClick(this.context);
            } else {
                UrlDispatcher.getInstance().route(this.context, "login://").navigate();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
