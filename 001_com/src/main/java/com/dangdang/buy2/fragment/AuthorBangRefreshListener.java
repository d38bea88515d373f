/*
 * Reloads the author ranking for the selected tab category when a refresh is triggered, using load
 * type 1 and the category's path. When no category is selected, the refresh does nothing.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 作者榜刷新监听器
 */
public final class AuthorBangRefreshListener extends LottieRefreshListener
{
    public static ChangeQuickRedirect patchRedirect;
    final AuthorBangFragment fragment;

    AuthorBangRefreshListener(AuthorBangFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Method description: 刷新回调
     */
    @Override
    public final void onRefresh()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12345, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (fragment.selectedCategory != null)
        {
            fragment.loadPage(1, fragment.selectedCategory.path);
        }
    }
}
