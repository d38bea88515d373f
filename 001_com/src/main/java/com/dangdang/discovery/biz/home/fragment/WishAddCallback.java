/*
 * Applies the result of an AddWishRequest to the theme shown in the list. Success marks it wished
 * and raises its count. Error 1601 marks it wished without changing the count and shows the server
 * message. Any other error only shows the message.
 */
package com.dangdang.discovery.biz.home.fragment;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 添加心愿回调
 */
public final class WishAddCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 添加心愿请求
     */
    final AddWishRequest wishResponse;

    /**
     * theme
     */
    final BookListTheme theme;

    /**
     * Fragment
     */
    final DiscoveryFragment fragment;

    WishAddCallback(DiscoveryFragment fragment, AddWishRequest wishResponse, BookListTheme theme) {
        this.fragment = fragment;
        this.wishResponse = wishResponse;
        this.theme = theme;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31158, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (wishResponse.checkResponse()) {// 收藏成功
            theme.is_wish = 1;
            try {
                // wish_num is a string; "12" becomes "13", while a null or non-numeric value
                // throws and leaves the count as it was.
                int wishCount = Integer.valueOf(theme.wish_num) + 1;
                theme.wish_num = String.valueOf(wishCount);
            } catch (Exception ignore) {
            }
            // The theme is changed in place, so refreshing the adapter is enough to show it.
            if (fragment.mainAdapter != null) {
                fragment.mainAdapter.notifyDataSetChanged();
            }
        } else {
            if (wishResponse.getErrorCode() == 1601) {
                //已经收藏
                theme.is_wish = 1;
                if (fragment.mainAdapter != null) {
                    fragment.mainAdapter.notifyDataSetChanged();
                }
            }
            fragment.showToast(wishResponse.getErrorMsg());
        }
    }
}
