/*
 * Receives product actions from the comment detail buy widget and adds the given product id to the
 * adapter's cart view. The boolean flag picks which of the cart view's two add calls is used.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.widget.CommentDetailBuy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentDetailSubmitListener implements CommentDetailBuy.OnProductActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentDetailAdapter adapter;

    CommentDetailSubmitListener(BookCommentDetailAdapter bookCommentDetailAdapter) {
        this.adapter = bookCommentDetailAdapter;
    }

    @Override
    public final void onProductAction(String text, boolean refresh) {
        // The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false. When
        // PatchProxy reports the call as supported, nothing is added here.
        if (!PatchProxy.proxy(new Object[]{text, refresh ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 152, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // For an e-book (refresh) the id goes through the colour/size lookup. Otherwise it is
            // added with a fixed sku of "1".
            if (refresh) {
                this.adapter.cartView.addProductById(text);
            } else {
                this.adapter.cartView.addProductWithSku(text, "1");
            }
        }
    }
}
