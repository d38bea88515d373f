/*
 * Turns page floors into view holders: getItemType reads each BaseFloor's floor code as the view
 * type, and create maps that code to a view holder built around an inflated row layout. The
 * inflater and parent view group are cached on the instance across create calls, and inflateLayout
 * relies on create having set them first. Each method first calls PatchProxy.proxy, and when the
 * result reports isSupported, that result is returned in place of the normal body.
 */
package com.dangdang.buy2.author.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.EmptyVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.floor.BaseFloor;
import com.dangdang.buy2.author.viewholder.AuthorBannerVH;
import com.dangdang.buy2.author.viewholder.AuthorBaseVH;
import com.dangdang.buy2.author.viewholder.AuthorBottomVH;
import com.dangdang.buy2.author.viewholder.AuthorCallVH;
import com.dangdang.buy2.author.viewholder.AuthorCommentVH;
import com.dangdang.buy2.author.viewholder.AuthorCouponsVH;
import com.dangdang.buy2.author.viewholder.AuthorDetailVH;
import com.dangdang.buy2.author.viewholder.AuthorLiveVH;
import com.dangdang.buy2.author.viewholder.AuthorProductsVH;
import com.dangdang.buy2.author.viewholder.AuthorVideoBannersVH;
import com.dangdang.buy2.author.viewholder.AuthorVoteVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AuthorViewHolderAdapter extends DefaultVHCallback implements VHFactory {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call here, together with a
     * per-method number.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created from the first Context passed to create and reused afterwards, so a later context
     * never replaces it.
     */
    private LayoutInflater inflater;
    /**
     * Last non-null view group passed to create, used as the inflation root for every row.
     */
    private ViewGroup parent;

    @Override
    public final int getItemType(int position, Object data) {
        // The cast assumes every item is a BaseFloor; any other data type throws
        // ClassCastException before PatchProxy is consulted.
        BaseFloor floor = (BaseFloor) data;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position, floor}, this, patchRedirect, false, 7957,
                new Class[]{Integer.TYPE, BaseFloor.class}, Integer.TYPE);
        // The floor code must match a case in create; for example, a floor whose code is 4 is
        // later built as AuthorProductsVH with item_author_products.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : floor.getFloorCode();
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup, Integer.valueOf(i)}, this, patchRedirect, false, 7958, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxy.isSupported) {
            return (DDCommonVH) proxy.result;
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // A null viewGroup keeps the previously stored parent rather than clearing it.
        if (viewGroup != null) {
            parent = viewGroup;
        }
        switch (i) {
            case 1:
                return new AuthorBaseVH(context, inflateLayout(R.layout.item_author_base));
            case 2:
                return new AuthorDetailVH(context, inflateLayout(R.layout.item_author_detail));
            case 3:
                return new AuthorLiveVH(context, inflateLayout(R.layout.item_author_live));
            case 4:
            // Codes 4 and 10 share the same holder class and layout.
            case 10:
                return new AuthorProductsVH(context, inflateLayout(R.layout.item_author_products));
            case 5:
                return new AuthorCallVH(context, inflateLayout(R.layout.item_author_call));
            case 6:
                return new AuthorCommentVH(context, inflateLayout(R.layout.item_author_comment));
            case 7:
                return new AuthorBottomVH(context, inflateLayout(R.layout.item_author_bottom));
            case 8:
                return new AuthorBannerVH(context, inflateLayout(R.layout.item_author_banner));
            case 9:
                return new AuthorVideoBannersVH(context, inflateLayout(R.layout.item_author_video_products));
            case 11:
                return new AuthorVoteVH(context, inflateLayout(R.layout.item_author_vote));
            case 12:
                return new AuthorCouponsVH(context, inflateLayout(R.layout.item_author_coupons));
            // Any code without a case, such as 0, 13 or a negative value, yields an EmptyVH, so
            // the list still gets a holder instead of failing.
            default:
                return new EmptyVH<>(context);
        }
    }

    private View inflateLayout(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 7959, new Class[]{Integer.TYPE}, View.class);
        // attachToRoot is false, so the row takes layout params from parent but is not added to
        // it; if create has never received a non-null view group, parent is null and the row is
        // inflated without a root.
        return proxy.isSupported ? (View) proxy.result : this.inflater.inflate(i, this.parent, false);
    }
}
