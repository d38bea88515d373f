/*
 * Click handler shared by the views of CommentDetailBuy. The product card opens the product page
 * through UrlDispatcher; the two price areas either run the listener's product action or show the
 * server's add-to-cart tip. Every exit path closes the NBS click instrumentation opened on entry.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The comment detail.
     */
    final CommentDetailBuy commentDetail;

    /**
     * Instantiates a new comment detail click listener.
     *
     * @param commentDetailBuy the comment detail buy
     */
    CommentDetailClickListener(CommentDetailBuy commentDetailBuy) {
        this.commentDetail = commentDetailBuy;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20781, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = view.getId();
        // Ids other than the card and the two price views do nothing.
        if (id != R.id.cv_product_info) {
            // Price clicks are ignored when bookInfo has no cart_info.
            if ((id == R.id.ll_ebook_price || id == R.id.ll_price) && this.commentDetail.bookInfo.cart_info != null) {
                // "0" disables the action, so add_cart_tips is shown as a toast instead; any other
                // value, including an empty string, lets the action run.
                if (!this.commentDetail.bookInfo.cart_info.add_cart_button_enabled.equals("0")) {
                    if (this.commentDetail.listener != null) {
                        // The second argument is true when is_sku equals "0"; with no listener
                        // set, the click does nothing.
                        this.commentDetail.listener.onProductAction(this.commentDetail.bookInfo.getProduct_id(), this.commentDetail.bookInfo.is_sku.equals("0"));
                    }
                } else {
                    ToastManager.getInstance(this.commentDetail.context).showText(this.commentDetail.bookInfo.cart_info.add_cart_tips);
                }
            }
        } else {
            UrlDispatcher.getInstance().route(this.commentDetail.context, "product://pid=" + this.commentDetail.bookInfo.getProduct_id()).open();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
