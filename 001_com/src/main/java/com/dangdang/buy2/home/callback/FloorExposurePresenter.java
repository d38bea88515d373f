/*
 * Reports exposure statistics for home floors through PageTracker, which is built from a context
 * and a page number. Callers pass either one item or a whole list. Items are narrowed to Floor,
 * and list entries must also be attached. trackItem then sends event 6403 with the floor's
 * address, but only for visible floors whose address is non-empty.
 */
package com.dangdang.buy2.home.callback;

import android.content.Context;

import com.dangdang.buy2.home.component.Floor;
import com.dangdang.buy2.home.component.HasIndex;
import com.dangdang.buy2.home.helper.PageTracker;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 楼层曝光统计
 */
public final class FloorExposurePresenter extends PageTracker {
	public static ChangeQuickRedirect redirect;

	public FloorExposurePresenter(final Context ctx, final int page) {
		super(ctx, page);
	}

	private boolean exposed = false;

	public final void trackExposure(final HasIndex index) {
		if (PatchProxy.proxy(new Object[]{index}, this, redirect, false, 11801, new Class[]{HasIndex.class}, void.class).isSupported)
			return;

		// 楼层列表
		if (index instanceof Floor) {
			// Other HasIndex kinds are ignored; only floors reach trackItem.
			this.trackItem((Floor) index);
		}
	}

	public final void trackExposures(final List<Floor> items) {
		if (PatchProxy.proxy(new Object[]{items}, this, redirect, false, 11804, new Class[]{List.class}, void.class).isSupported)
			return;
		// An empty list ends the call before the loop.
		if (ListUtils.isEmpty(items))
			return;

		for (final Floor item : items) {
			// Detached floors are skipped, so only attached floors can be reported from a list.
			if (item.isAttached())
				this.trackItem(item);
		}
	}

	private void trackItem(final Floor item) {
		if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 11805, new Class[]{Floor.class}, void.class).isSupported)
			return;
		if (item.isVisible() && !CommonUtils.isEmptyString(item.getAddress())) {
			this.trackEvent(6403, item.getAddress());
		}
	}
}
