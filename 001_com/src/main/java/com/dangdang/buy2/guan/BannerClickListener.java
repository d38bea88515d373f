/*
 * Turns a tap on one auto-scrolling banner image into navigation. onClick casts the tapped entry
 * to an EntryView.EntryViewImage and skips it when its link is empty or "-1". Otherwise it
 * dispatches the link through UrlDispatcher, with a floor-and-slot parameter for tracking and
 * reporting.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerClickListener implements ImagePagerAdapter.OnImageClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	final BannerVH holder;
	final GuanInfo info;
	/**
	 * Number of distinct banner images; it must be nonzero because onClick takes the index modulo
	 * it.
	 */
	final int count;
	final Context context;
	
	BannerClickListener(BannerVH holder, GuanInfo info, int count, Context context){
		this.holder = holder;
		this.info = info;
		this.count = count;
		this.context = context;
	}

	@Override
	public final void onClick(int index, Entry data) {
		if(PatchProxy.proxy(new Object[]{index,data}, this, changeQuickRedirect, false, 13503, new Class[]{Integer.TYPE,Entry.class}, Void.TYPE).isSupported){
			return;
		}
		EntryView.EntryViewImage entryViewImage = (EntryView.EntryViewImage) data;
		String action = entryViewImage.linkUrl;
		if(!TextUtils.isEmpty(action)){
			if(!"-1".equals(action)){
				// Folds a possibly wrapped pager index back to a 1-based slot: with count 3, index
				// 4 gives 4 % 3 + 1 = 2, so floor "F1" yields "floor=F1-2".
				int site = index % count + 1;
				String param = "floor="+ info.floorIdentification + "-" + (site);
				UrlDispatcher dispatcher = UrlDispatcher.getInstance();
				dispatcher.resolveAction(context, action).withTrackParam(param).withReportParam(param).dispatch();
			}
		}
	}

}
