package com.dangdang.adapter;

import com.dangdang.buy2.widget.CommentDetailBuy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards a submit from the comment-detail buy widget to the adapter's cart view.
 */
public final class CommentDetailSubmitListener implements CommentDetailBuy.OnSubmitListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentDetailAdapter adapter;

    CommentDetailSubmitListener(BookCommentDetailAdapter bookCommentDetailAdapter) {
        this.adapter = bookCommentDetailAdapter;
    }

    @Override
    public final void onSubmit(String text, boolean refresh) {
        if (!PatchProxy.proxy(new Object[]{text, refresh ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 152, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // When refresh is true the cart is refreshed with the text. Otherwise the text is
            // added with a fixed second argument of "1".
            if (refresh) {
                this.adapter.cartView.refreshCart(text);
            } else {
                this.adapter.cartView.addToCart(text, "1");
            }
        }
    }
}
