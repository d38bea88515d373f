/*
 * Turns author-page floors into list rows. getItemType reads the kind that a FloorInfo computed
 * while parsing, and create maps that kind (1 to 7) to a view holder built on an inflated layout.
 * Any other value falls back to an empty holder. The inflater and parent are cached on first use
 * and shared with inflate, so create must run before inflate. Each method first offers the call to
 * the hot-patch proxy and returns the patched result when one is supported.
 */
package com.dangdang.buy2.author.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.EmptyVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.model.FloorInfo;
import com.dangdang.buy2.author.viewholder.AuthorBaseVH;
import com.dangdang.buy2.author.viewholder.AuthorBottomVH;
import com.dangdang.buy2.author.viewholder.AuthorCallVH;
import com.dangdang.buy2.author.viewholder.AuthorCommentVH;
import com.dangdang.buy2.author.viewholder.AuthorDetailVH;
import com.dangdang.buy2.author.viewholder.AuthorLiveVH;
import com.dangdang.buy2.author.viewholder.AuthorProductsVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AuthorAdapter extends DefaultVHCallback implements VHFactory {
    /**
     * Hot-patch hook checked at the start of each method; when it reports a supported result, that
     * result replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created lazily from the first context passed to create and reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * Last non-null parent given to create; a null parent keeps the earlier one, so layouts get
     * the last known parent's layout params.
     */
    private ViewGroup parent;

    @Override
    public final int getItemType(int position, Object item) {
        // Every item in this list must be a FloorInfo or a subclass, since any other type makes
        // this cast throw ClassCastException.
        FloorInfo floorInfo = (FloorInfo) item;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), floorInfo}, this, patchRedirect, false, 6776, new Class[]{Integer.TYPE, FloorInfo.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The row type is the floor kind: an author_live_floor parses to 3 and later builds
        // AuthorLiveVH.
        return floorInfo.getFloorKind();
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 6777, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        } else if (inflater == null) {
            // Only the first context is used; later calls reuse this inflater.
            inflater = LayoutInflater.from(context);
        }
        if (parent != null) {
            this.parent = parent;
        }
        // Kinds 1 to 5 come from FloorInfo.parseJson, and 6 and 7 only from setFloorKind. An
        // unknown floorType leaves kind 0, which lands in default.
        switch (viewType) {
            case 1:
                return new AuthorBaseVH(context, inflate(R.layout.item_author_base));
            case 2:
                return new AuthorDetailVH(context, inflate(R.layout.item_author_detail));
            case 3:
                return new AuthorLiveVH(context, inflate(R.layout.item_author_live));
            case 4:
                return new AuthorProductsVH(context, inflate(R.layout.item_author_products));
            case 5:
                return new AuthorCallVH(context, inflate(R.layout.item_author_call));
            case 6:
                return new AuthorCommentVH(context, inflate(R.layout.item_author_comment));
            case 7:
                return new AuthorBottomVH(context, inflate(R.layout.item_author_bottom));
            default:
                return new EmptyVH<>(context);
        }
    }

    private View inflate(int layoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(layoutId)}, this, patchRedirect, false, 6778, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false: the parent only supplies layout params and the list attaches the
        // view itself.
        return inflater.inflate(layoutId, this.parent, false);
    }
}
