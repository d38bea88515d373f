/*
 * Handles the three entries of the comment popup menu by dispatching app URLs through
 * UrlDispatcher: the edit page for the presenter's loaded comment, the message center, or the
 * discovery feed. It reads the presenter's package-visible commentInfo, isLongComment and context
 * directly, so it must stay in the presenter's package.
 */
package com.dangdang.buy2.comment.commit;

import com.dangdang.buy2.widget.MessageMenuPopup;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommentPopupCallback implements MessageMenuPopup.MenuActionListener
    {
        public static ChangeQuickRedirect quickRedirect;
        final BookCommentPresenter presenter;

        CommentPopupCallback(BookCommentPresenter presenter)
        {
            this.presenter = presenter;
        }

        /**
         * Builds the edit URL from the loaded comment. A long comment gives
         * "&longcommentid=<title>&isShortOrLongPage=1"; a short one uses "&commentid=" and "0".
         * Returns "" when nothing is loaded. Its redirect check runs on the presenter's
         * quickRedirect and id.
         */
        private static String commentEditUrl(BookCommentPresenter presenter)
        {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], presenter, BookCommentPresenter.quickRedirect, false, 11172, new Class[0], String.class);
            if (result.isSupported)
            {
                return (String) result.result;
            }
            if (presenter.commentInfo != null)
            {
                return "bookcommentedit://product_id=" + presenter.commentInfo.summary + "&main_product_id=" + presenter.commentInfo.shopName + (presenter.isLongComment ? "&longcommentid=" : "&commentid=") + presenter.commentInfo.title + "&isShortOrLongPage=" + (presenter.isLongComment ? "1" : "0");
            }
            return "";
        }

        @Override
        public void onEditorClick()
        {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11184, new Class[0], Void.TYPE).isSupported)
            {
                return;
            }
            // The context comes from the presenter, so the edit page opens from the comment
            // screen.
            UrlDispatcher.getInstance().resolveAction(presenter.context, commentEditUrl(presenter)).execute();
        }

        @Override
        public void onMessageClick()
        {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11185, new Class[0], Void.TYPE).isSupported)
            {
                return;
            }
            // The message and discovery entries use fixed URLs with a floor parameter and do not
            // depend on the loaded comment.
            UrlDispatcher.getInstance().resolveAction(presenter.context, "msgcenter://").setParams("floor=消息").execute();
        }

        @Override
        public void onDiscoverClick()
        {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11186, new Class[0], Void.TYPE).isSupported)
            {
                return;
            }
            UrlDispatcher.getInstance().resolveAction(presenter.context, "faxianfeed://").setParams("floor=发现").execute();
        }
    }
