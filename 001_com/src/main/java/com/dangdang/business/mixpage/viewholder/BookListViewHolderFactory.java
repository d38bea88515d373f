/*
 * Supplies the book list holder's adapter with item view holders: each create call builds a book
 * view holder around a freshly inflated book item layout, unless a Robust patch supplies the
 * result instead.
 */
package com.dangdang.business.mixpage.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.R;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BookListViewHolderFactory implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixPageBookListVH owner;

    BookListViewHolderFactory(MixPageBookListVH owner) {
        this.owner = owner;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        // The arguments and their types are packed for the patch proxy; a supported result is cast
        // and returned in place of the default holder.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 1300,
                new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Passing false for attachToRoot leaves attaching the view to the adapter, while the
        // parent still supplies layout params.
        return new MixPageBookVH(context, LayoutInflater.from(context).inflate(R.layout.item_mixpage_book, parent, false));
    }
}
