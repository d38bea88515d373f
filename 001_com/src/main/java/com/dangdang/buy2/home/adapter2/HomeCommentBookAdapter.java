/*
 * Supplies view holders for a comment-book list. getItemType reads the type from each JsonModel
 * item's position field, and create maps type 0 to a book row, 1 to a no-more footer and any other
 * value to an empty holder. create caches a LayoutInflater and a parent ViewGroup that the private
 * inflate helper then uses, so inflate works only after create has run at least once.
 */
package com.dangdang.buy2.home.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.EmptyVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.JsonModel;
import com.dangdang.buy2.home.viewholder.CommentBookNoMoreVH;
import com.dangdang.buy2.home.viewholder.HomeCommentBookVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HomeCommentBookAdapter extends DefaultVHCallback implements
        VHFactory {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built lazily from the first Context passed to create and reused afterwards, even when later
     * calls pass another Context.
     */
    private LayoutInflater inflater;
    /**
     * Holds the last non-null parent given to create; a call with a null parent leaves the earlier
     * one in place.
     */
    private ViewGroup parent;

    @Override
    public final int getItemType(int position, Object item) {
        // Throws ClassCastException for items that are not JsonModel; the field is returned as it
        // is, so a value of 2 leads create to an EmptyVH.
        return ((JsonModel) item).position;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, type}, this, patchRedirect, false, 13907, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        if (parent != null) {
            this.parent = parent;
        }

        switch (type) {
            case 0:
                return new HomeCommentBookVH(context, inflate(R.layout.home_comment_book));
            case 1:
                return new CommentBookNoMoreVH(context, inflate(R.layout.home_comment_book_list_no_more));
            default:
                return new EmptyVH<>(context);
        }
    }

    private View inflate(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resId}, this, patchRedirect, false, 13908, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return inflater.inflate(resId, parent, false);
    }
}
