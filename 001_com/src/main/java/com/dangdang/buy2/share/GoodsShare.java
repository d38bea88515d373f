/*
 * Opens the content's goodsUrl through the app's URL router rather than sending anything to a
 * third-party service, and does nothing when the activity or content is missing or goodsUrl is
 * empty.
 */
package com.dangdang.buy2.share;

import android.app.Activity;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <ul>
 * <li>File name：GoodsShare.java</li>
 * <li>Description: 跳转到商品详情</li>
 * </ul>
 *
 */
public final class GoodsShare extends ShareBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GoodsShare(Activity activity, ShareContent content) {
        super(activity, content);

    }

    @Override
    public final void share() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19136, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }

        // Routing needs both the activity as context and a non-empty target; an empty goodsUrl is
        // skipped without any message to the user.
        if (content != null && !CommonUtils.isEmptyString(content.goodsUrl)) {
            UrlDispatcher.getInstance().route(activity, content.goodsUrl).open();
        }
    }
}
