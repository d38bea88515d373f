/*
 * Handles a buy action from the comment detail's product widget by logging event 4031 and adding
 * the product to the activity's cart view.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.CommentDetailBuy;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentSubmitCallback2 implements CommentDetailBuy.OnProductActionListener {

    public static ChangeQuickRedirect changeRedirect;
    final BookCommentDetailActivity activity;

    CommentSubmitCallback2(BookCommentDetailActivity commentdetailactivity) {
        activity = commentdetailactivity;
    }

    @Override
    public final void onProductAction(String s, boolean flag) {
        if (PatchProxy.proxy(new Object[]{s, Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2431, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        DebugLog.logEventDetailed(activity.mContext, activity.getPageID(), 4031, "", "", 0, "");
        // A true flag adds the string as a product id; otherwise it is added as a SKU with
        // quantity "1".
        if (flag) {
            activity.cartView.addProductById(s);
        } else {
            activity.cartView.addSkuToCart(s, "1");
        }
    }
}
