/*
 * Fills a coupon-activity floor from an activity-content reply. When the reply carries coupons, it
 * splits them into new-customer and old-customer lists and sets the two flags and three text
 * fields on the floor. It then hands the wrapper to the view's showProductData. When there are no
 * coupons, or the response fails, it only shows the reply's error message as a toast, and only if
 * the wrapper is not wrapped. At each derived value a loaded patch of the model's method can
 * supply the result in place of the inline logic.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.model.CouponActivity;
import com.dangdang.buy2.index.model.FloorWrapper;
import com.dangdang.buy2.index.modules.ActContentRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class ProductDetailCallback implements ApiRequest2.RequestCallback {

    final HomePresenter owner;


    final FloorWrapper productInfo;


    final ActContentRequest response;

    ProductDetailCallback(HomePresenter owner, FloorWrapper productInfo, ActContentRequest response) {
        this.owner = owner;
        this.productInfo = productInfo;
        this.response = response;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15933, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a view there is nothing to update, and without the wrapper there is no floor to
        // fill.
        if (owner.view == null || productInfo == null) {
            return;
        }
        if (response.checkResponse()) {
            CouponActivity coupon = response.getData();
            if (coupon != null) {
                PatchProxyResult hasCouponResult = PatchProxy.proxy(new Object[0], coupon, CouponActivity.changeQuickRedirect, false, 16513, new Class[0], Boolean.TYPE);
                // The inline check means coupons are present: the coupon object is non-null and
                // its coupon list is non-empty.
                if (hasCouponResult.isSupported ? ((Boolean) hasCouponResult.result).booleanValue()
                        : coupon.coupon != null && !ListUtils.isEmpty(coupon.coupon.coupons)) {
                    // This is the component-package CouponActivity held by the wrapper, a
                    // different type from the model CouponActivity read above.
                    com.dangdang.buy2.index.component.CouponActivity floor = productInfo.item;
                    PatchProxyResult oldCustResult = PatchProxy.proxy(new Object[0], coupon, CouponActivity.changeQuickRedirect, false, 16512, new Class[0], Boolean.TYPE);
                    // Both flags are true only for the exact string "1". Any other value,
                    // including null, gives false.
                    floor.hasOldCust = oldCustResult.isSupported ? ((Boolean) oldCustResult.result).booleanValue()
                            : "1".equals(coupon.awardFlag);
                    PatchProxyResult newCustResult = PatchProxy.proxy(new Object[0], coupon, CouponActivity.changeQuickRedirect, false, 16511, new Class[0], Boolean.TYPE);
                    floor.hasNewCust = newCustResult.isSupported ? ((Boolean) newCustResult.result).booleanValue()
                            : coupon.coupon != null && "1".equals(coupon.coupon.isNewCust);
                    // the first two coupons are for new customers, the rest for old customers
                    PatchProxyResult newCouponsResult = PatchProxy.proxy(new Object[0], coupon, CouponActivity.changeQuickRedirect, false, 16514, new Class[0], List.class);
                    // With five coupons this takes subList(0, 2), the first two. With two or fewer
                    // the whole list is used. subList returns a view that stays backed by the
                    // reply's list.
                    floor.newCustCoupons = newCouponsResult.isSupported ? (List) newCouponsResult.result
                            : coupon.coupon != null
                            ? ListUtils.size(coupon.coupon.coupons) <= 2 ? coupon.coupon.coupons
                            : coupon.coupon.coupons.subList(0, 2) : null;
                    PatchProxyResult oldCouponsResult = PatchProxy.proxy(new Object[0], coupon, CouponActivity.changeQuickRedirect, false, 16515, new Class[0], List.class);
                    List oldCustCoupons = null;
                    if (oldCouponsResult.isSupported) {
                        oldCustCoupons = (List) oldCouponsResult.result;
                    } else if (coupon.coupon != null) {
                        // With five coupons the old-customer list is subList(2, 5), three items.
                        // With two or fewer it stays null, and it also stays null when the coupon
                        // object is null.
                        int count = ListUtils.size(coupon.coupon.coupons);
                        if (count > 2) {
                            oldCustCoupons = coupon.coupon.coupons.subList(2, count);
                        }
                    }
                    floor.oldCustCoupons = oldCustCoupons;
                    floor.activityTitle = coupon.activityId;
                    floor.activityLink = coupon.crowdId;
                    floor.activityDesc = coupon.launchPage;
                    owner.view.showProductData(productInfo);
                    // Returning here keeps the error toast below from being shown after a
                    // successful fill.
                    return;
                }
            }
            // A reply with no usable coupons is treated like a failed response: a toast is shown
            // unless the wrapper is flagged as wrapped.
            if (!productInfo.wrapped) {
                ToastManager.show(response.getErrorMsg());
            }
        } else if (!productInfo.wrapped) {
            ToastManager.show(response.getErrorMsg());
        }
    }
}
