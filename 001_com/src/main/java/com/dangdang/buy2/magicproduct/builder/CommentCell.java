/*
 * Builds view holders for comment floors in a product page list. getItemType takes each row's type
 * from its CommentFloor, and create maps that type to a holder built on its inflated layout. The
 * inflater and the last non-null parent group are kept in fields that inflateView relies on.
 * create must set them before inflateView runs, and a later create with a null viewGroup reuses
 * the earlier parent.
 */
package com.dangdang.buy2.magicproduct.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.product.R;
import com.dangdang.business.vh.EmptyVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.magicproduct.model.CommentFloor;
import com.dangdang.buy2.magicproduct.viewholder.comment.CommentLabelVH;
import com.dangdang.buy2.magicproduct.viewholder.comment.CommentLastVH;
import com.dangdang.buy2.magicproduct.viewholder.comment.CommentLongListVH;
import com.dangdang.buy2.magicproduct.viewholder.comment.CommentNewEmptyVH;
import com.dangdang.buy2.magicproduct.viewholder.comment.CommentVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommentCell extends DefaultVHCallback implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the last non-null parent passed to create; it only lends layout params to inflated
     * views.
     */
    private ViewGroup      parent;
    private LayoutInflater inflater;

    @Override
    public final int getItemType(int pos, Object bean) {
        // The bean must be a CommentFloor; the cast runs before the patch check, so a wrong type
        // throws even when a patch is installed.
        CommentFloor floor = (CommentFloor) bean;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pos, floor}, this, changeQuickRedirect, false, 18393, new Class[]{Integer.TYPE, CommentFloor.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result);
        }
        return floor.getViewType();
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup, viewType}, this, changeQuickRedirect, false, 18394, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Created once from the first context; contexts passed to later calls are not used for
        // inflating.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        if (viewGroup != null) {
            this.parent = viewGroup;
        }
        // Types 2 to 6 map to the label, comment, long-list, empty and last holders in that order.
        // Any other type, 0 for example, gets an EmptyVH with no inflated layout.
        switch (viewType) {
            case 2:
                return new CommentLabelVH(context, inflateView(R.layout.item_comment_label));
            case 3:
                return new CommentVH(context, inflateView(R.layout.item_product_comment));
            case 4:
                return new CommentLongListVH(context, inflateView(R.layout.magic_product_long_comment_list_layout));
            case 5:
                return new CommentNewEmptyVH(context, inflateView(R.layout.magic_product_comment_empty_layout));
            case 6:
                return new CommentLastVH(context, inflateView(R.layout.magic_product_comment_last_layout));
            default:
                return new EmptyVH<>(context);
        }
    }

    private View inflateView(int layoutResId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutResId}, this, changeQuickRedirect, false, 18395, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // With attachToRoot false the view is not added to parent. If parent is still null, the
        // root layout params from the XML are dropped.
        return inflater.inflate(layoutResId, parent, false);
    }
}
