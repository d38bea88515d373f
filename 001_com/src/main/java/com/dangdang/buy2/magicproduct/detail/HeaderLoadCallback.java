/*
 * Inserts the banner returned by a BannerRequest as a type 1 item at the front of the presenter's
 * list and notifies the listener. It records in hasHeader whether a banner is present, and
 * LabelListCallback reads that to place the labels at index 1 or 0. Nothing is changed once the
 * presenter reports itself unavailable.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.detail2.BannerRequest;
import com.dangdang.buy2.magicproduct.model.ItemBuilder;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加载头部回调
 */
public final class HeaderLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    // 所属presenter
    final CommentListPresenter owner;
    // 请求接口
    final BannerRequest request;

    /**
     * 构造函数
     *
     * @param owner   所属presenter
     * @param request 请求接口
     */
    HeaderLoadCallback(CommentListPresenter owner, BannerRequest request) {
        this.owner = owner;
        this.request = request;
    }

    /**
     * 回调
     */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15706, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (owner.isUnavailable()) {
            return;
        }
        if (request.checkResponse() && request.getErrorCode() == 0 && request.getBanner() != null) {
            owner.hasHeader = true;
            // 添加
            ItemBuilder item = new ItemBuilder();
            item.setType(1).setTagInfo(request.getBanner());
            // 加在首位
            owner.items.add(0, item);
            // 项目更新，重绘界面
            owner.listener.onItemsChanged(owner.items);
        } else {
            // A failed response or a missing banner clears hasHeader, so labels that arrive later
            // go to index 0.
            owner.hasHeader = false;
        }
    }
}
