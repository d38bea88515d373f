package com.dangdang.buy2.activities;

import android.graphics.PointF;
import android.os.Bundle;

import com.dangdang.buy2.model.StoreScrollImage;
import com.dangdang.buy2.widget.DDChildViewPager;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class StoreScrollImageClickListener implements DDChildViewPager.OnItemClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ArrayList images;
	final StoreActivity activity;

	StoreScrollImageClickListener(StoreActivity activity,
			ArrayList images) {
		this.activity = activity;
		this.images = images;
	}

	@Override
	public final void onClick(int position, PointF point) {
		if (PatchProxy.proxy(
				new Object[] { Integer.valueOf(position), point },
				this,
				changeQuickRedirect,
				false,
				5602,
				new Class[] { Integer.TYPE, PointF.class },
				Void.TYPE).isSupported) {
			return;
		}
		// The untyped list is cast on each tap. A position outside the list makes get throw
		// IndexOutOfBoundsException.
		StoreScrollImage.ScrollImage scrollImage = (StoreScrollImage.ScrollImage) this.images
				.get(position);
		String action = scrollImage.action;
		if (action.startsWith("cms")) {
			// the page id follows the "=" of the cms action
			String pageId = action.split("=")[1];
			Bundle bundle = new Bundle();
			bundle.putString("PID", pageId);
			bundle.putString("INDEX", String.valueOf(position));
			UrlDispatcher.getInstance()
					.route(this.activity.mContext, "cms://")
					.startWithExtras(bundle);
			return;
		}
		// Non-cms actions go to the dispatcher as they are, with no extras.
		UrlDispatcher.getInstance().route(this.activity.mContext,
				scrollImage.action).start();
	}
}
