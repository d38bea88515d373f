/*
 * Factory for the item view holders of an author's product list. Each create call inflates
 * item_author_book and wraps it in a new AuthorProductVH, returning the same holder class whatever
 * the type value.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 作者商品VH工厂类
 * 
 */
public final class ProductViewHolderFactory implements VHFactory {

	public static ChangeQuickRedirect changeQuickRedirect;

	final AuthorProductsVH holder;

	ProductViewHolderFactory(AuthorProductsVH holder) {
		this.holder = holder;
	}

	@Override
	public final DDCommonVH create(Context context, ViewGroup parent, int type) {
        // When a Robust patch is active, the holder it returns is used instead of the inflated
        // one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, new Integer(type)}, this, changeQuickRedirect, false, 6856, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
		// Passing parent with attachToRoot false lets the inflater apply the parent's layout
		// parameters without adding the view to it.
		return new AuthorProductVH(context, LayoutInflater.from(context)
				.inflate(R.layout.item_author_book, parent, false));
	}
}
