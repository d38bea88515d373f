/*
 * Menu actions from the comment detail page's info popup. Each action becomes a route URL that is
 * handed to UrlDispatcher and navigated from the activity's mContext. The callback reaches
 * BookCommentDetailActivity through the BookCommentClickListener that created it, so it reads
 * commentInfo and isLongComment at tap time rather than when the popup opened.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dangdang.buy2.widget.MyInfoPopupWindow;
import com.dangdang.core.controller.UrlDispatcher;

public final class BookCommentActionCallback implements MyInfoPopupWindow.MenuListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentClickListener owner;

    BookCommentActionCallback(BookCommentClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onDiscoverClick() {
        // Each handler returns before routing when PatchProxy reports the call as handled through
        // changeQuickRedirect.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().route(owner.activity.mContext, "faxianfeed://").setFloor("floor=发现").navigate();
    }

    @Override
    public final void onEditorClick() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2423, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StringBuilder buffer = new StringBuilder("bookcommentedit://product_id=");
        buffer.append(this.owner.activity.commentInfo.getProduct_id());
        buffer.append("&main_product_id=");
        buffer.append(this.owner.activity.commentInfo.getMain_product_id());
        if(this.owner.activity.isLongComment) {
            buffer.append("&longcommentid=");
        }
        else {
            buffer.append("&commentid=");
        }

        buffer.append(this.owner.activity.commentInfo.getComment_id());
        buffer.append("&isShortOrLongPage=");
        if(this.owner.activity.isLongComment) {
            buffer.append("1");
        }
        else {
            buffer.append("0");
        }

        UrlDispatcher.getInstance().route(this.owner.activity.mContext, buffer.toString()).navigate();
    }

    @Override
    public final void onMessageClick() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2424, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().route(owner.activity.mContext, "msgcenter://").setFloor("floor=消息").navigate();
    }
}
