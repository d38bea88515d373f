/*
 * Opens a community page for the author of one comment reply when a view is tapped. It builds a
 * route string from the reply's customer id and hands it to the URL dispatcher with the adapter's
 * context.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BookCommentList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReplyAuthorTapListener
    implements android.view.View.OnClickListener
{

    final BookCommentList.ReplyListEntity reply;
    final BookCommentDetailAdapter adapter;

    ReplyAuthorTapListener(BookCommentDetailAdapter bookcommentdetailadapter, BookCommentList.ReplyListEntity replylistentity)
    {
        adapter = bookcommentdetailadapter;
        reply = replylistentity;
    }

    @Override
    public final void onClick(View view)
    {
        // The enter call is matched by onClickEventExit on both return paths, so the
        // instrumentation start and end stay paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the patch proxy reports the call as supported, routing is skipped entirely.
        if (PatchProxy.proxy(new Object[] {
            view
        }, this, patchRedirect, false, 137, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else
        {
            UrlDispatcher.getInstance().route(adapter.getContext(), (new StringBuilder("mycommunity://cust_id=")).append(reply.getCustomer_id()).toString()).start();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
