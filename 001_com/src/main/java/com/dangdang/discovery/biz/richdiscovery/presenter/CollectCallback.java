/*
 * Applies the result of the collect toggle that ArticleClickHandler sends for click tag 3. On
 * error code 0 it flips item.collected, animates the text and icon views toward the new state,
 * shows a toast and has the host page redraw and update the item. Any other code shows the
 * request's resultMsg. Nothing happens when the handler reports its page unavailable.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.view.View;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleInfo;
import com.dangdang.discovery.biz.richdiscovery.request.SetWishRequest;
import com.dangdang.discovery.biz.richdiscovery.util.ViewAnimator;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ArticleClickHandler host;
    final SetWishRequest request;
    final ArticleInfo item;
    /**
     * primaryText is the collect_text_selected view and secondaryText is collect_text, while
     * primaryIcon is collect_icon and secondaryIcon is collect_icon_selected, following the
     * argument order in ArticleClickHandler.
     */
    final EasyTextView primaryText;
    final EasyTextView secondaryText;
    final View primaryIcon;
    final View secondaryIcon;

    CollectCallback(ArticleClickHandler host, SetWishRequest request, ArticleInfo item, EasyTextView primaryText, EasyTextView secondaryText, View primaryIcon, View
        secondaryIcon) {
        this.host = host;
        this.request = request;
        this.item = item;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (host.isUnavailable()) {
            return;
        }
        if (request.getErrorCode() == 0) {
            // The state flips only after the server accepts the change. The true passed to
            // playTransition therefore means the item is now collected.
            item.collected = !item.collected;
            if (!item.collected) {
                ViewAnimator.playTransition(host.context, primaryText, secondaryText, primaryIcon, secondaryIcon, false);
                ToastManager.getInstance(host.context).showText("已取消收藏");
            } else {
                ViewAnimator.playTransition(host.context, primaryText, secondaryText, primaryIcon, secondaryIcon, true);
                ToastManager.getInstance(host.context).showText("已收藏");
            }
            host.pageHost.notifyItemChanged(item.sortOrder);
            host.pageHost.updateItem(item);
        } else {
            // Failures use the static quick toast with resultMsg rather than the context-bound
            // toast used on success.
            ToastManager.showQuick(request.resultMsg);
        }
    }
}
