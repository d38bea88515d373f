/*
 * Applies the reply to a product info request to ProductDetailPresenter's product and detail view.
 * When postEvent is set, a failed check only posts a MagicStatusEvent with status 1, and a success
 * whose display status is set posts that event instead of binding. Otherwise, failures are routed
 * by error code. A success copies the product, price floor, bang info, tips and flags into
 * presenter.product, resets the presenter and reloads banner pages when isNone is set, posts a
 * BannerEvent and starts the detail view loading.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.event.BannerEvent;
import com.dangdang.buy2.magicproduct.event.MagicStatusEvent;
import com.dangdang.buy2.magicproduct.mode.MagicMode;
import com.dangdang.buy2.magicproduct.mode.TabFloorProvider;
import com.dangdang.buy2.magicproduct.request.ProductInfoRequest2;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class ProductLoadCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ProductDetailPresenter presenter;
	final ProductInfoRequest2 response;
	final boolean postEvent;
	final String pid;

	ProductLoadCallback(ProductDetailPresenter detailPresenter, ProductInfoRequest2 productInfoRequest2, boolean postEvent, String pid) {
		presenter = detailPresenter;
		response = productInfoRequest2;
		this.postEvent = postEvent;
		this.pid = pid;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18871, new Class[0], Void.TYPE).isSupported) return;
		
		if (presenter.isViewInvalid()) return;
		
		if (!response.checkResponseAndShowMsg(presenter.presenter.getContext())) {
			if (postEvent) {
				MagicStatusEvent statusEvent = MagicStatusEvent.obtain();
				statusEvent.status = 1;
				EventBus.getDefault().post(statusEvent);
				return;
			}
			int errCode = response.getErrorCode();
			switch (errCode) {
				// Code 480 also shows the loading view, then falls into the same empty view as
				// codes 1 and 11000. Any other code shows a toast, logs the message and shows the
				// error layout.
				case 480:
					presenter.presenter.getDetailView().setLoadingVisible(true);
					// falls through
				case 1:
				case 11000:
					presenter.presenter.getDetailView().showEmptyViewAndBack();
					return;
				default:
					presenter.presenter.getDetailView().showToast(response.getErrorMsg());
					AppLogger.logError(presenter.getContext(), "ProductLoadFailed", response.getErrorMsg());
					presenter.presenter.getDetailView().visibleErrorLayout();
					return;
			}
		} else {
			// The relation request id is stored before the postEvent branch, so it is kept even
			// when binding is skipped.
			presenter.product.relationProductRequestId = response.getRelationRequestId();
			if (postEvent && response.isDisplayStatus()) {
				MagicStatusEvent statusEvent = MagicStatusEvent.obtain();
				statusEvent.status = 1;
				EventBus.getDefault().post(statusEvent);
			} else {
				presenter.presenter.getDetailView().dismissLoadingDialog();
				presenter.product.mProduct = response.getProduct();
				presenter.product.priceFloor = response.getPriceFloor();
				presenter.product.bangInfo = response.getBangInfo();
				presenter.product.hasGif = response.isImagesGif();
				// pid comes from the constructor rather than the response, so the presenter keeps
				// the id this load was started for.
				presenter.product.pid = pid;
				if (presenter.product.mProduct != null) {
					presenter.product.mProduct.isDDYouke = response.isDdyouke();
				}
				presenter.product.tips = response.getTips();
				presenter.product.isNone = response.isDisplayStatus();
				
				if (presenter.product.priceFloor != null && presenter.product.mProduct != null) {
					presenter.product.mProduct.type = presenter.product.priceFloor.type;
				}
				
				if (presenter.product.isNone) {
					presenter.presenter.resetState();
					presenter.presenter.setScrollListener(new TabFloorProvider(presenter.presenter));
					presenter.presenter.getBannerController().loadPages();
				}

				EventBus.getDefault().post(new BannerEvent(0, presenter.presenter.getContext()));
				
				presenter.getDetailView().startLoading();
				presenter.presenter.getDetailView().restorePosition();
				
				// A success with postEvent but no display status still binds the data and only
				// then posts the status event.
				if (postEvent) {
					MagicStatusEvent statusEvent = MagicStatusEvent.obtain();
					statusEvent.status = 1;
					EventBus.getDefault().post(statusEvent);
				}

				if (presenter.product.mProduct != null) {
					AppLogger.logCrash(presenter.getContext(), "price=" + presenter.product.mProduct.price_1);
				}
			}
		}
	}
}
