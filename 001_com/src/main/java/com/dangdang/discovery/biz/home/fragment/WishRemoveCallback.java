/*
 * Applies the result of a CancelWishRequest to a theme. Success clears the wish flag, lowers the
 * count and refreshes the list. Failure shows a fixed message and leaves the theme unchanged.
 */
package com.dangdang.discovery.biz.home.fragment;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 删除心愿回调
 */
public final class WishRemoveCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * fragment
     */
    final DiscoveryFragment fragment;
    /**
     * 取消心愿请求.
     */
    final CancelWishRequest wishResponse;
    /**
     * theme
     */
    final BookListTheme theme;

    WishRemoveCallback(DiscoveryFragment fragment, CancelWishRequest wishResponse, BookListTheme theme) {
        this.fragment = fragment;
        this.wishResponse = wishResponse;
        this.theme = theme;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31145, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (wishResponse.checkResponse()) {// 取消收藏成功
            theme.is_wish = 0;
            try {
                // The count is clamped at zero: "1" becomes "0" and "0" stays "0"; an unparseable
                // value is left as it was, while is_wish is still cleared.
                int wishCount = Integer.valueOf(theme.wish_num) - 1;
                theme.wish_num = wishCount < 0 ? "0" : String.valueOf(wishCount);
            } catch (Exception ignore) {
            }
            // Unlike adding, no error code is treated as success here.
            if (fragment.mainAdapter != null) {
                fragment.mainAdapter.notifyDataSetChanged();
            }
        } else {
            //取消收藏失败
            fragment.showToast("取消收藏失败");
        }
    }
}
