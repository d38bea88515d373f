/*
 * Adds the label row from a CommentLabelRequest to the presenter's list as a single type 2 item
 * and notifies the listener. It goes directly after the banner when hasHeader is set, and at the
 * front otherwise. If the labels arrive before the banner, the banner later takes index 0 and
 * pushes them to index 1, so the order is the same either way. A failed response or an empty label
 * list adds nothing.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.model.ItemBuilder;
import com.dangdang.model.ProductCommentLabel;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CommentLabelRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 加载标签
 */
public final class LabelListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    // 所属presenter
    final CommentListPresenter owner;
    // 请求接口
    final CommentLabelRequest request;

    /**
     * 构造函数
     *
     * @param owner   所属presenter
     * @param request 请求接口
     */
    LabelListCallback(CommentListPresenter owner, CommentLabelRequest request) {
        this.owner = owner;
        this.request = request;
    }

    /**
     * 回调
     */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15707, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse() && request.getErrorCode() == 0) {
            // 添加标签
            ItemBuilder item = new ItemBuilder();
            List<ProductCommentLabel> labels = request.getLabels();
            if (labels == null || labels.size() == 0) {
                return;
            }
            // As for the banner, labels are dropped if the page closed or lost its listener.
            if (owner.isUnavailable()) {
                return;
            }
            item.setType(2).setLabels(labels);
            if (owner.hasHeader) {
                // 加在次位
                owner.items.add(1, item);
            } else {
                owner.items.add(0, item);
            }
            // 项目更新，重绘界面
            owner.listener.onItemsChanged(owner.items);
        }
    }
}
