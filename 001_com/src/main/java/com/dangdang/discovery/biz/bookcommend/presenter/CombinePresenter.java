/*
 * Loads combine pages for the comment screen and forwards selections to its view. Each
 * loadCombineList call starts an async request whose CombineCallback writes back into
 * combineResult and combineItems and drives the view. getModel exposes the stored result, which
 * stays null until a first load succeeds.
 */
package com.dangdang.discovery.biz.bookcommend.presenter;

import android.content.Context;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.discovery.biz.bookcommend.model.CombineListResult;
import com.dangdang.discovery.biz.bookcommend.request.BookCommentCombinesRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CombinePresenter implements BookCommendContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * First page received, with later pages appended into it by CombineCallback.
     */
    CombineListResult combineResult;
    BookCommendContract.View2 commendView;
    private Context context;

    /**
     * Items shown by the view: after a first load, a local no-topic entry followed by every loaded
     * combine.
     */
    List<CombineListResult.CombineItem> combineItems = new ArrayList<>();

    public CombinePresenter(Context context, BookCommendContract.View2 commendView) {
        this.context = context;
        this.commendView = commendView;
    }

    @Override
    public void loadCombineList(Map<String, String> params, boolean isRefresh) {
        // When a Robust patch in changeQuickRedirect handles this method, isSupported is true and
        // the original body is skipped.
        if (PatchProxy.proxy(new Object[]{params, isRefresh ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 26037,
                new Class[]{Map.class, boolean.class}, void.class).isSupported) {
            return;
        }
        BookCommentCombinesRequest combinesRequest = new BookCommentCombinesRequest(context);
        combinesRequest.setParams(params);
        // Loading indicator on, toast off; the callback reports failures only through
        // loadDataSourceFailed.
        combinesRequest.setShowLoading(true);
        combinesRequest.setShowToast(false);
        // isRefresh becomes the callback's loadMore flag, so true appends the reply to the
        // existing list.
        combinesRequest.asyncJsonRequest(new CombineCallback(CombinePresenter.this, combinesRequest, isRefresh));
    }

    @Override
    public void selectItem(CombineListResult.CombineItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 26039,
                new Class[]{CombineListResult.CombineItem.class}, void.class).isSupported) {
            return;
        }
        if (commendView != null) {
            commendView.showSelected(item);
        }
    }

    // Shows the empty state only when no combine items are loaded
    void loadDataSourceFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26038, new Class[0], void.class).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(combineItems)) {
            commendView.showEmpty(true);
        } else {
            commendView.showEmpty(false);
        }
    }

    @Override
    public CombineListResult getModel() {
        return combineResult;
    }
}
