/*
 * Drives the product page's first load and its later detail binding. startLoading reads the
 * product from its entity, adjusts buy limits and binds the top floors in a fixed sequence. It
 * then updates add-cart status, posts a BannerEvent and resets the player. bindFloors clears
 * loading and binds the detail views through the item presenter at index 1.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.event.BannerEvent;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class MagicProductSetup extends MagicProductPresenter {
	public static ChangeQuickRedirect redirectTarget;

	public MagicProductSetup(MagicPageView magicPageView) {
		super(magicPageView);
	}

	@Override
	public final void startLoading() {
		if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 18911, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		loadProductFromEntity();
		adjustBuyLimits();
		bindBigImagesFloor();
		bindPriceFloor();
		bindProductInfoFloor();
		bindInitialFloors();
		bindSpuFloor();
		bindRelationFloor();
		bindAlsoBuyFloor();
		bindGuessTitle();
		bindDiscoverTitle();
		bindPromotionTitle();
		bindBannerFloor();
		bindSliderHint();
		bindShopView();
		updateAddCartStatus();
		loadFloor66();
		// A sticky post stays stored in EventBus, so subscribers that register after this call
		// still receive the BannerEvent.
		EventBus.getDefault().postSticky(new BannerEvent(4));
		presenter.getDetailView().resetPlayer();
	}

	@Override
	public final void bindFloors() {
		if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 18912, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The cast requires item presenter 1 to be a ProductDetailPresenter; any other type throws
		// ClassCastException before any view is bound.
		ProductDetailPresenter detailPresenter = (ProductDetailPresenter)
				presenter.getItemPresenter(1);
		setLoading(false);

		bindTitleView(detailPresenter);
		bindBookView(detailPresenter);
		detailPresenter.loadDangduFloor();
		bindCategoryView(detailPresenter);
		bindCommentView(detailPresenter);
		bindCartView(detailPresenter);
		bindServiceView(detailPresenter);
		bindPriceView(detailPresenter);
		bindNetworkView(detailPresenter);
		bindShopInfo(detailPresenter);
		refreshUserAddress();
		bindSimilarView(detailPresenter);
	}
}
