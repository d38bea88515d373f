/*
 * Supplies holders for a book comment-action list whose first row is a placeholder: getItemType
 * decides purely by position, and create inflates the placeholder layout for PERCH and the action
 * layout for everything else.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.BookCommentActionModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction.BookCommentActionVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction.BookPerchVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 书籍评论操作vhFactory
 *
 */
public class RichBookActionFactory extends DefaultVHCallback<BookCommentActionModel> implements VHFactory {
    /**
     * PERCH marks the position-0 placeholder row; ACTION marks every other row.
     */
    public static final int PERCH = 1;
    public static final int ACTION = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 31927, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Both layouts are inflated against parent without attaching, letting the RecyclerView add
        // the view itself.
        if (viewType == PERCH){
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_book_perch, parent, false);
            return new BookPerchVH(context, inflate);
        }
        // Any type other than PERCH, not just ACTION, gets a BookCommentActionVH.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_book_action, parent, false);
        return new BookCommentActionVH(context, inflate);
    }

    @Override
    public int getItemType(int position, BookCommentActionModel bookCommentActionModel) {
        // The model is ignored: position 0 yields PERCH (1) and, say, position 3 yields ACTION
        // (2).
        if (position == 0){
            return PERCH;
        }
        return ACTION;
    }
}
