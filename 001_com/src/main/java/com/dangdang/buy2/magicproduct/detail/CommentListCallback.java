/*
 * Handles the response of a regular comment-list request for a CommentListPresenter. On success it
 * clears the presenter's first-page comments, appends long comments as type 4 items and then short
 * comments as type 3 items, records the paging flag, advances the page and tells the listener the
 * list changed. It writes straight into the presenter's items, nextFlag, page and requesting
 * fields. requesting is cleared on every path except when the Robust proxy takes the call.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.detail2.CommentListRequest;
import com.dangdang.buy2.magicproduct.model.CommentFooter;
import com.dangdang.buy2.magicproduct.model.CommentHeader;
import com.dangdang.buy2.magicproduct.model.ItemBuilder;
import com.dangdang.buy2.magicproduct.model.SortState;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载评论列表回调
 */
public final class CommentListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    // 所属presenter
    final CommentListPresenter owner;
    // 请求接口
    final CommentListRequest request;

    /**
     * 构造函数
     *
     * @param owner   所属presenter
     * @param request 请求接口
     */
    CommentListCallback(CommentListPresenter owner, CommentListRequest request) {
        this.owner = owner;
        this.request = request;
    }

    /**
     * 回调
     */
    @Override
    public final void callBack() {
        // When PatchProxy reports the call as supported, the redirected code handles it and this
        // body, including the reset of requesting, is skipped.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15708, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Only a checked response with error code 0 changes the list; on failure the items stay as
        // they were and only the loading flag is cleared below.
        if (request.checkResponse() && request.getErrorCode() == 0) {
            // Runs before anything is added, so a reload from page 1 drops old types 3, 4 and 5
            // but keeps the banner and labels; on later pages it does nothing and new comments are
            // appended to the old ones.
            CommentListPresenter.clearCommentItems(owner);
            SortState sortState = request.getCommentInfo();
            if (sortState == null) {
                owner.requesting = false;
                return;
            }
            // The paging flag is read from getImageUrl of the returned SortState; a value of "1"
            // is treated below as the last page.
            owner.nextFlag = sortState.getImageUrl();
            // 有评论内容的处理
            if (sortState.getCount() != 0 &&
                    ((request.getLongComments() != null && request.getLongComments().size() != 0) ||
                            (request.getComments() != null && request.getComments().size() != 0))) {
                List<CommentFooter> longComments = new ArrayList<CommentFooter>();
                // 加载长评
                if (request.getLongComments() != null) {
                    longComments.clear();
                    longComments.addAll(request.getLongComments());
                    for (CommentFooter item : longComments) {
                        ItemBuilder builder = new ItemBuilder();
                        builder.setType(4).setFooter(item);
                        owner.items.add(builder);
                    }
                }
                List<CommentHeader> comments = new ArrayList<CommentHeader>();
                // 加载短评
                if (request.getComments() != null) {
                    comments.clear();
                    comments.addAll(request.getComments());
                    for (CommentHeader item : comments) {
                        ItemBuilder builder = new ItemBuilder();
                        builder.setType(3).setHeader(item);
                        owner.items.add(builder);
                    }
                }
                // 翻页标志为1时标记末项
                if (owner.nextFlag.equals("1") && owner.items.size() > 0) {
                    owner.items.get(owner.items.size() - 1).expand();
                }
                // 下一页
                owner.page = owner.page + 1;
            } else {
                // Reached when the count is 0 or both lists are empty; addEmptyItem only acts on
                // page 1, so an empty later page adds nothing but the listener is still notified.
                CommentListPresenter.addEmptyItem(owner);
            }
            // 项目更新，重绘界面
            owner.listener.onItemsChanged(owner.items);
        }
        // 结束加载中
        owner.requesting = false;
    }
}
