/*
 * Drives the group-buy product page. startLoading builds and binds the floors in a fixed order,
 * and bindFloors and bindPriceInfo refresh them once detail and price data arrive. Floors are
 * reached by number through presenter.getModel, and several group floors are flagged async here
 * instead of being bound at once. Purchases are fixed at exactly one item, and the add-cart status
 * is rebuilt only while the activity is valid. Each method returns at once when the patch hook
 * handles it.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import com.dangdang.buy2.magicproduct.button.MagicProductPresenter;
import com.dangdang.buy2.magicproduct.button.ProductDetailPresenter;
import com.dangdang.buy2.magicproduct.event.BannerEvent;
import com.dangdang.buy2.magicproduct.event.MagicStatusEvent;
import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.buy2.magicproduct.model.GroupBannerFloor;
import com.dangdang.buy2.magicproduct.model.ProductTitleFloor;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.ProductPriceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 拼团presenter
 */
public final class GroupBuyPresenter extends MagicProductPresenter {

	public static ChangeQuickRedirect changeQuickRedirect;

	public GroupBuyPresenter(MagicPageView view) {
		super(view);
	}

	/**
	 * 开始加载流程
	 */
	@Override
	public final void startLoading() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18617, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Loads the product first, because later steps such as adjustBuyLimits and
		// updateAddCartStatus read it.
		loadProductFromEntity();
		adjustBuyLimits();
		bindBigImagesFloor();
		bindAddressFloor();
		bindVirtualBindTitle();
		bindPriceFloor();
		bindProductInfoFloor();
		loadGroupTypeFloor();
		loadGroupBannerFloor();
		loadColorSizeFloor();
		bindEbookFloor();
		bindInitialFloors();
		bindShopView();
		loadGroupHotFloor();
		updateAddCartStatus();
		bindSliderHint();
		// Floor 65 is flagged async, like floors 64, 55 and 56 above.
		presenter.getModel(65).isAsync(true);
		loadFloor66();
		// Posted sticky, so a subscriber that registers later still receives this banner event
		// with code 4.
		EventBus.getDefault().postSticky(new BannerEvent(4));
		presenter.getDetailView().resetPlayer();
	}

	// 楼层64异步加载
	private void loadGroupTypeFloor() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18621, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		presenter.getModel(64).isAsync(true);
	}

	// 拼团banner楼层异步加载
	private void loadGroupBannerFloor() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18620, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		presenter.getModel(55).isAsync(true);
	}

	// 拼团爆品楼层，带标题
	private void loadGroupHotFloor() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18619, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ProductTitleFloor titleFloor = new ProductTitleFloor();
		// Builds the title block injected above floor 56; the title carries event 74, and
		// showDivider is turned off on that floor.
		titleFloor.type = 1;
		titleFloor.titleName = "拼团爆品";
		titleFloor.titleRight = "更多";
		titleFloor.eventType = 74;
		presenter.getModel(56).isAsync(true).injectTitle(titleFloor).showDivider = false;
	}

	@Override
	public final void loadColorSizeFloor() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18618, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Books never get the color/size floor; other products get floor 23 only when they have
		// color/size choices.
		if (isBookProduct()) {
			return;
		}
		if (product.isColorSize()) {
			presenter.getModel(23);
		}
	}

	@Override
	public final void bindFloors() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18622, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Item presenter 1 must be a ProductDetailPresenter, or this cast throws
		// ClassCastException.
		ProductDetailPresenter productDetailPresenter = (ProductDetailPresenter) presenter.getItemPresenter(1);
		// Loading is switched off before the detail floors are bound.
		setLoading(false);
		bindVirtualBindView(productDetailPresenter);
		refreshAddressView();
		bindBookView(productDetailPresenter);
		productDetailPresenter.loadShopFloor();
		bindCategoryView(productDetailPresenter);
		bindPriceView(productDetailPresenter);
		bindNetworkView(productDetailPresenter);
		bindServiceIconFloor(productDetailPresenter);
		refreshPromoView();
		bindRecommendView(productDetailPresenter);
		bindSimilarView(productDetailPresenter);
		bindShopInfo(productDetailPresenter);
	}

	private void bindServiceIconFloor(ProductDetailPresenter detailPresenter) {
		if (PatchProxy.proxy(new Object[]{detailPresenter}, this, changeQuickRedirect, false, 18623, new Class[]{ProductDetailPresenter.class}, Void.TYPE).isSupported) {
			return;
		}
		// The service icon floor is filled by the shop detail load.
		detailPresenter.loadShopDetail();
	}

	@Override
	public final void updateAddCartStatus() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18624, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// While the activity is invalid, the product keeps its previous addCartStatus and nothing
		// new is shown.
		if (isActivityInvalid()) {
			return;
		}
		product.addCartStatus = createAddCartStatus();
		showAddCartStatus(product.addCartStatus);
	}

	@Override
	public final void bindPriceInfo(ProductPriceInfo info) {
		if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 18625, new Class[]{ProductPriceInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		// Rebinds floor -2, floor 5, the price floor and floor 23 before the group floors.
		bindFloorAt(-2);
		bindFloorAt(5);
		refreshPriceFloor();
		bindFloorAt(23);
		// A second patch hook guards only the banner block; when it takes over, the steps after
		// the block still run.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18626, new Class[0], Void.TYPE).isSupported) {
			GroupBannerFloor bannerFloor = (GroupBannerFloor) presenter.getModel(55);
			if (bannerFloor != null) {
				String type = bannerFloor.activityType;
				// A blank activityType leaves floor 64 as it is; "2" binds it and any other type
				// hides it. For example, type "2" with three banners binds floors 64 and 55, while
				// type "1" with an empty list hides 64 and the banner floor.
				if (!StringUtils.isBlank(type)) {
					if (type.equals("2")) {
						bindFloorAt(64);
					} else {
						hideFloorAt(64);
					}
				}
				if (bannerFloor.banners != null && bannerFloor.banners.size() != 0) {
					bindFloorAt(55);
				} else {
					hideFloor(bannerFloor);
				}
			}
		}
		// Only high or mid level bar types rebuild the add-cart status after a price update.
		if (product.productBottomModel != null) {
			String btnId = product.productBottomModel.getBarType();
			if (MagicProductUtils.isHighOrMidLevel(btnId)) {
				updateAddCartStatus();
			}
		}
		EventBus eventBus = EventBus.getDefault();
		// Status 0 goes out as a plain post, so only subscribers registered now receive it, unlike
		// the sticky banner event.
		MagicStatusEvent event = MagicStatusEvent.obtain();
		event.status = 0;
		eventBus.post(event);
	}

	@Override
	public final void adjustBuyLimits() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18628, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Group purchases are fixed at one piece, with minimum and maximum both 1.
		presenter.getProduct().mMin_buy_num = 1;
		presenter.getProduct().mMax_buy_num = 1;
	}
}
