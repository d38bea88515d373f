package com.dangdang.discovery.biz.home.fragment;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.biz.home.adapter.MainBookListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 书单点击回调
 */
public final class BookListClickCallback implements MainBookListAdapter.OnThemeClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fragment
     */
    final DiscoveryFragment fragment;

    BookListClickCallback(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onThemeClick(BookListTheme theme) {

        // When a redirect is installed in changeQuickRedirect and reports isSupported, it has
        // handled the click and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{theme}, this, changeQuickRedirect, false, 31157, new Class[]{BookListTheme.class}, Void.TYPE).isSupported) {
            return;
        }

        if (theme == null) {
            return;
        }

        if (!DataHelper.isUserLoggedIn(fragment.mContext)) {//未登录
            UrlDispatcher.getInstance().resolveAction(fragment.mContext, "login://").dispatch();
        } else {
            // is_wish equal to 1 means wished; any other value, not only 0, leads to an add.
            if (theme.is_wish == 1) {//已收藏则取消收藏
                DiscoveryFragment.removeWish(fragment, theme);
            } else {//未收藏则添加收藏
                DiscoveryFragment.addWish(fragment, theme);
            }
        }
    }
}
