/*
 * Handles the collect button on the shop page. For a shop not yet collected it asks the host
 * activity to post a coupon log. A logged-out user is sent to login, and a logged-in user's
 * request goes to the presenter with the current collect and tips flags.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

import com.dangdang.buy2.shop.ShopNewActivity;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.model.main.ShopInfoGetter;
import com.dangdang.helper.DDApplication;
import com.dangdang.loginplug.utils.LoginStore;

public final class CollectClickListener implements View.OnClickListener {
    final ShopMainViewDelegate delegate;
    final ShopInfoGetter getter;

    CollectClickListener(ShopMainViewDelegate delegate, ShopInfoGetter shopInfo) {
        this.delegate = delegate;
        this.getter = shopInfo;
    }

    @Override
    public final void onClick(View v) {
        // The log is posted before the login check, so a logged-out user's tap still posts it.
        if (!getter.isCollect()) {
            if (delegate.context instanceof ShopNewActivity) {
                ShopNewActivity activity = (ShopNewActivity) delegate.context;
                activity.postCouponLog();
            }
        }
        if (!LoginStore.getInstance(DDApplication.getInstance()).isUserLoggedIn()) {
            // 未登录
            if (delegate.context instanceof ShopNewActivity) {
                ShopNewActivity activity = (ShopNewActivity) delegate.context;
                // Outside a ShopNewActivity a logged-out tap does nothing more.
                activity.requestLogin(4101);
            }
        } else {
            // Event 100 carries the state as it is before the tap, not the toggled value, so the
            // presenter decides the new state.
            delegate.presenter.onDataChanged(100, new ValueHolder(getter.isCollect()),
                    new ValueHolder(getter.showTips()));
        }
    }
}
