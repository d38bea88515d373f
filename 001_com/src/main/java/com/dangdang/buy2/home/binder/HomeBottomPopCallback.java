/*
 * Reacts to a tap on the home bottom pop-up and marks the tap in KvStore. It then acts on the
 * group's type: type one logs the floor action and refreshes the host list, while type two and
 * every other type open the group's imageUrl under different floor tags. After any non-null group,
 * the pop-up is hidden through the binder's hide method.
 */
package com.dangdang.buy2.home.binder;

import com.dangdang.buy2.home.main.HomeItemView;
import com.dangdang.buy2.home.view.HomeBottomPopView;
import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 首页底部弹窗的点击回调。
 */
public final class HomeBottomPopCallback implements HomeBottomPopView.OnPopClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final HomeBottomPopBinder binder;
	final HomeItemView host;

	HomeBottomPopCallback(HomeBottomPopBinder binder, HomeItemView host) {
		this.binder = binder;
		this.host = host;
	}

	@Override
	public final void onPopClick(ProductGroup productGroup) {
		if (PatchProxy.proxy(new Object[]{productGroup}, this, changeQuickRedirect, false, 13851, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
			return;
		}
		//设置点击动作状态
		KvStore.getInstance().putBoolean("flag_home_reco", true);

		if (productGroup != null) {
			//统计消息框的点击动作
			if (productGroup.isTypeOne()) {
				HomeBottomPopBinder.trackFloorAction(binder, "floor=推荐消息提示窗");
				if (host != null)
					host.refreshList();
			} else if (productGroup.isTypeTwo()) {
				// Type two tags the floor with count plus one, so a count of 0 yields the suffix
				// -1.
				UrlDispatcher.getInstance()
							 .resolveAction(binder.context, productGroup.imageUrl)
							 .setFloorTag("floor=新版推荐提示窗-" + (productGroup.count+1))
							 .dispatch();
			} else {
				UrlDispatcher.getInstance()
							 .resolveAction(binder.context, productGroup.imageUrl)
							 .setFloorTag("floor=社区消息提示窗")
							 .dispatch();
			}
			//点击完毕后，主动隐藏自身UI。
			HomeBottomPopBinder.hidePopView(binder);
		}
	}
}
