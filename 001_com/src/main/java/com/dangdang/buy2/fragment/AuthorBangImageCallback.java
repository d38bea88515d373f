/*
 * Receives the background image loaded for sharing the author ranking. It converts the image with
 * StringUtils.fromDrawable and stores it in the ShareData passed in. Until this runs,
 * shareDetailImage keeps its earlier value.
 */
package com.dangdang.buy2.fragment;

import android.graphics.drawable.Drawable;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 作者榜分享时背景图片回调
 */
public final class AuthorBangImageCallback extends LoadListenerAdapter
{
    public static ChangeQuickRedirect patchRedirect;
    final AuthorBangFragment fragment;
    final AuthorBangFragment.ShareData callback;

    AuthorBangImageCallback(AuthorBangFragment fragment, AuthorBangFragment.ShareData callback)
    {
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * Method description: 图片异步加载完成后转换并保存到分享数据
     */
    @Override
    public final void onLoadCompleted(Drawable loadedDrawable)
    {
        if (PatchProxy.proxy(new Object[]{loadedDrawable}, this, patchRedirect, false, 12350, new Class[]{Drawable.class}, Void.TYPE).isSupported)
        {
            return;
        }
        callback.shareDetailImage = StringUtils.fromDrawable(loadedDrawable);
    }
}
