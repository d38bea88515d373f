/*
 * Fetches and holds the topics a comment can join. fetchList sends the request, and
 * CombineListCallback fills combine and items and updates the listener; a chosen item is passed
 * straight to the listener.
 */
package com.dangdang.discovery.biz.bookcommend.presenter;

import android.content.Context;

import com.dangdang.discovery.biz.bookcommend.model.CombineResult;
import com.dangdang.discovery.biz.bookcommend.request.BookCommentCombinesRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CombineListPresenter implements ChallengeActionListener.ChallengeContractPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last first-page result, with load-more pages merged in; null until a first page arrives.
     */
    CombineResult combine;
    ChallengeActionListener.ChallengeContractView listener;
    /**
     * The shown list: the local "no topic" entry followed by every loaded page's items.
     */
    List<CombineResult.CombineItem> items = new ArrayList<CombineResult.CombineItem>();
    private Context context;

    public CombineListPresenter(Context context, ChallengeActionListener.ChallengeContractView listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void fetchList(Map<String, String> params, boolean more) {
        if (PatchProxy.proxy(new Object[]{params, Byte.valueOf(more ? (byte) 1 : (byte) 0)},
                this,
                changeQuickRedirect, false, 30289, new Class[]{Map.class, Boolean.TYPE}, Void
                        .TYPE).isSupported) {
            return;
        } else {
            BookCommentCombinesRequest request = new BookCommentCombinesRequest(this.context);
            request.setExtraParams(params);
            // Shows a loading indicator but no error toasts, so a failed fetch shows only the
            // empty state.
            request.setShowLoading(true);
            request.setShowToast(false);
            // When more is false the list is rebuilt; when true the next page is appended.
            request.asyncJsonRequest(new CombineListCallback(this, request, more));
            return;
        }
    }

    @Override
    public final void onItemAdded(CombineResult.CombineItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 30291, new
                Class[]{CombineResult.CombineItem.class}, Void.TYPE).isSupported) {
            return;
        } else if (this.listener != null) {
            // Nothing happens without a listener.
            this.listener.onChallengeSelected(item);
        }
    }

    @Override
    public final CombineResult getCombine() {
        return this.combine;
    }
}
