/*
 * Builds view holders for the red-paper list from the view type that RedPaperItemTypeResolver
 * reports. Type 0 inflates item_my_red_paper into a MyRedPaperVH, and type 1 inflates
 * red_paper_no_more into a RedPaperNoMoreVH. Any other type, including the resolver's -1, returns
 * null.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.viewholder.MyRedPaperVH;
import com.dangdang.buy2.viewholder.RedPaperNoMoreVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RedPaperViewHolderFactory implements VHFactory {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MyRedPaperActivity activity;
	
	RedPaperViewHolderFactory(MyRedPaperActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public final DDCommonVH create(Context context, ViewGroup viewGroup, int viewType) {
		// viewType is boxed for the proxy's argument array, and a patched result is returned as
		// the holder.
		PatchProxyResult result = PatchProxy.proxy(new Object[] {context, viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 5056, new Class[] {Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
		if (result.isSupported) { return (DDCommonVH) result.result; }
		View redPaperView = null;
		if (viewType == 0) {
			// attachToRoot is false: the parent is passed only for layout params, and the adapter,
			// not inflate, attaches the view.
			redPaperView = LayoutInflater.from(context).inflate(R.layout.item_my_red_paper, viewGroup, false);
			return new MyRedPaperVH(context, redPaperView);
		} else if (viewType == 1) {
			redPaperView = LayoutInflater.from(context).inflate(R.layout.red_paper_no_more, viewGroup, false);
			return new RedPaperNoMoreVH(context, redPaperView);
		}
		return null;
	}
}
