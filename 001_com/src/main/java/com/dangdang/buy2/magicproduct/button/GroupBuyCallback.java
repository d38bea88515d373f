/*
 * Turns the price float into a consult entry when a shop template check says a template is set. It
 * rewrites the product's priceInfo link, title, message, data type and font styles, flags the
 * product as group-buy, and logs an event. It then shows the float data, sets the banner floor's
 * group-buy flag and rebinds that floor.
 */
package com.dangdang.buy2.magicproduct.button;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.ProductBannerFloor;
import com.dangdang.buy2.magicproduct.request.ShopTemplateCheckRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupBuyCallback implements ApiRequest2.RequestCallback {
	GroupBuyCallback (ProductDetailPresenter _presenter,
                      ShopTemplateCheckRequest _response) {
        presenter = _presenter;
        response = _response;
    }
	final ProductDetailPresenter presenter;
	final ShopTemplateCheckRequest response;
	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 18896, new Class[0], Void.TYPE).isSupported) {
			return;
		} else {
			// TextUtils.equals is null-safe, so a missing isSetTemplate simply fails the test. All
			// three conditions must hold before anything changes.
			if (response.checkResponse() && TextUtils.equals("1", response.isSetTemplate) && !TextUtils.isEmpty(response.templateUrl)) {
				if(presenter.presenter.getProduct().priceInfo == null)
					return;
				// The link is built from the template url plus page source and product id. For
				// example, a templateUrl of u and product id 42 give u&pagesource=1&pageid=42.
				presenter.presenter.getProduct().priceInfo.link_url_app = response.templateUrl +"&pagesource=1&pageid="
                        + presenter.presenter.getProduct().id;
				presenter.presenter.getProduct().priceInfo.title = "咨询";
				presenter.presenter.getProduct().priceInfo.message = "点我咨询感兴趣的课程";
				presenter.presenter.getProduct().priceInfo.dataType = "-1";
				presenter.presenter.getProduct().priceInfo.fontStyles = null;
				presenter.product.isPinTuan = true;
				AppLogger.logEvent(presenter.getContext(), 1010, 6403, "", "", 0, "model_name=groupbtn");
				// A dataType of "0" shows the float with false and turns on the banner's group-buy
				// flag. Any other value passes true and turns the flag off. nullToEmpty keeps a
				// null type from throwing.
				if(StringUtils.nullToEmpty(presenter.presenter.getProduct().priceInfo.dataType).equals("0")){
					presenter.presenter.getDetailView().showFloatData(presenter.presenter.getProduct().priceInfo,false);
					((ProductBannerFloor) presenter.presenter.getModel(-2)).isShowPintuanBanner = true;
				}else{
					presenter.presenter.getDetailView().showFloatData(presenter.presenter.getProduct().priceInfo, true);
					((ProductBannerFloor) presenter.presenter.getModel(-2)).isShowPintuanBanner = false;
				}
				// Rebinding the floor at key -2 makes the banner pick up the flag just set.
				presenter.getDetailView().bindFloorAt(-2);
			}
		}
	}
	public static ChangeQuickRedirect redirect;
}
