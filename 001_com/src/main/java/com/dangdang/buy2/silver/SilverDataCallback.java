/*
 * Handles the reply to the floor-structure request that SilverPresenter.loadTaskData sends, and
 * writes the results straight into that presenter's package-private fields. On a good reply with
 * at least one floor, it stores the floor list and picks out the check-in and coupon floors by
 * layout key. It then sets the list title and page title and hands the list to the host view.
 * Otherwise the host shows its empty state.
 */
package com.dangdang.buy2.silver;

import android.text.TextUtils;

import com.dangdang.buy2.silver.model.CouponModel;
import com.dangdang.buy2.silver.model.SignInModel;
import com.dangdang.buy2.silver.mypoint.FloorStructRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverDataCallback implements ApiRequest.RequestCallback2 {
    /**
     * 当前的ChangeQuickRedirect
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverPresenter owner;
    final FloorStructRequest request;

    SilverDataCallback(SilverPresenter owner, FloorStructRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports a registered replacement for this method, that replacement has
        // already run, so the normal handling is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19988, new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // checkResponseAndShowMsg is checked first, so a failed reply never reaches getFloors. A
        // null or empty floor list also falls through to showEmpty.
        if (request.checkResponseAndShowMsg() && request.getFloors() != null && request.getFloors().size() > 0) {
            owner.items = request.getFloors();
            for (int j = 0; j < owner.items.size(); j++) {
                // Items that are null or have an empty layout key are skipped. When several floors
                // share a key, the last one in the list is the one kept.
                if (owner.items.get(j) != null && !TextUtils.isEmpty(owner.items.get(j).layoutKey)) {
                    if (owner.items.get(j).layoutKey.equals("app_mysilverbells_checkin_L")) {
                        owner.checkInData = (SignInModel)owner.items.get(j);
                    }
                    if (owner.items.get(j).layoutKey.equals("app_mysilverbells_coupon_L")) {
                        owner.couponData = (CouponModel)owner.items.get(j);
                    }
                }
            }
            owner.listTitle = request.getRuleLink();
            owner.host.setPageTitle(request.getPageTitle());
            // Runs after checkInData and couponData are set, so the host already sees them during
            // showItems.
            owner.host.showItems(owner.items);
            return;
        }
        owner.host.showEmpty();
    }
}
