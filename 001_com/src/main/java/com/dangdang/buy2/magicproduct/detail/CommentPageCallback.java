/*
 * Handles the response of the long-comment request that loadPage uses for status "6" products. On
 * success it clears the first-page comments, then either adds the empty item when longCommentCount
 * is 0, or appends each returned comment as a type 4 item. After appending it stores the last-page
 * flag, expands the final item when that flag is "1" and advances the page. It edits the
 * presenter's items, nextFlag and page directly, notifies the listener, and clears requesting
 * afterwards.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.detail2.LongCommentListRequest;
import com.dangdang.buy2.magicproduct.model.CommentFooter;
import com.dangdang.buy2.magicproduct.model.ItemBuilder;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论分页回调
 */
public final class CommentPageCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    // 所属presenter
    final CommentListPresenter owner;
    // 请求接口
    final LongCommentListRequest request;

    /**
     * 构造函数
     *
     * @param owner   所属presenter
     * @param request 请求接口
     */
    CommentPageCallback(CommentListPresenter owner, LongCommentListRequest request) {
        this.owner = owner;
        this.request = request;
    }

    /**
     * 回调
     */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15709, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (request.checkResponse() && request.getErrorCode() == 0) {
            CommentListPresenter.clearCommentItems(owner);
            // Emptiness is judged by longCommentCount, not by the returned list; a non-zero count
            // with a null list adds no items but still updates the flag and the page.
            if (request.longCommentCount == 0) {
                CommentListPresenter.addEmptyItem(owner);
            } else {
                List<CommentFooter> items = new ArrayList<CommentFooter>();
                // 加载长评
                if (request.getComments() != null) {
                    items.clear();
                    items.addAll(request.getComments());
                    for (CommentFooter entity : items) {
                        ItemBuilder builder = new ItemBuilder();
                        builder.setType(4).setFooter(entity);
                        owner.items.add(builder);
                    }
                }
                owner.nextFlag = request.getLastPageFlag();
                // 翻页标志为1时标记末项
                if (owner.nextFlag.equals("1") && owner.items.size() > 0) {
                    owner.items.get(owner.items.size() - 1).expand();
                }
                // 下一页
                owner.page = owner.page + 1;
            }
            // 项目更新，重绘界面
            owner.listener.onItemsChanged(owner.items);
        }
        // 结束加载中
        owner.requesting = false;
    }
}
