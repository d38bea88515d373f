/*
 * Completes loadSubActivity by writing counter values into the returned floor items before they
 * reach the holder. Each item typed "history" or "cart" gets a count, as text, in its enName, and
 * all other items pass through unchanged. The list then becomes the holder's data and the view's
 * loading indicator is hidden.
 */
package com.dangdang.buy2.newyearactivity;

import com.dangdang.buy2.newyearactivity.model.FloorHolder;
import com.dangdang.buy2.newyearactivity.model.FloorItem;
import com.dangdang.buy2.newyearactivity.request.FloorListRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.BrowseHistoryStore;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CartCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final FloorHolder holder;
    final NewYearActivityPresenter presenter;
    final FloorListRequest request;

    CartCallback(NewYearActivityPresenter presenter, FloorListRequest request, FloorHolder holder) {
        this.presenter = presenter;
        this.request = request;
        this.holder = holder;
    }

    @Override
    public final void callBack() {
        // Nothing happens unless the response passes checkResponse and carries at least one floor;
        // otherwise the holder keeps its old data and hideLoading is not called.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17170, new Class[0], Void.TYPE).isSupported && request.checkResponse() && !ListUtils.isEmpty(request.floors)) {
            for (FloorItem item : request.floors) {
                // A null type compares as the empty string and matches neither branch. Either
                // login state takes the same steps.
                if (StringUtils.nullToEmpty(item.getType()).equals("history")) {
                    if (AppPreferences.isUserLoggedIn(presenter.context)) {
                        List loadBrowseHistory = BrowseHistoryStore.loadBrowseHistory(presenter.context);
                        if (!ListUtils.isEmpty(loadBrowseHistory)) {
                            // The history count is the number of stored browse-history entries: 12
                            // entries give "12", and none gives "0".
                            item.setEnName("" + loadBrowseHistory.size());
                        } else {
                            item.setEnName("0");
                        }
                    } else {
                        List loadBrowseHistory2 = BrowseHistoryStore.loadBrowseHistory(presenter.context);
                        if (!ListUtils.isEmpty(loadBrowseHistory2)) {
                            item.setEnName("" + loadBrowseHistory2.size());
                        } else {
                            item.setEnName("0");
                        }
                    }
                }
                if (StringUtils.nullToEmpty(item.getType()).equals("cart")) {
                    if (AppPreferences.isUserLoggedIn(presenter.context)) {
                        // The cart count comes straight from stored preferences; a null or empty
                        // value becomes "0", and any other value is used as stored.
                        String cartCount = AppPreferences.getCartCount(presenter.context);
                        if (StringUtils.isNullOrEmpty(cartCount)) {
                            item.setEnName("0");
                        } else {
                            item.setEnName(String.valueOf(cartCount));
                        }
                    } else {
                        String cartCount2 = AppPreferences.getCartCount(presenter.context);
                        if (StringUtils.isNullOrEmpty(cartCount2)) {
                            item.setEnName("0");
                        } else {
                            item.setEnName(cartCount2);
                        }
                    }
                }
            }
            // The same item objects, now carrying their counts, are handed to the holder.
            holder.setData(request.floors);
            presenter.view.hideLoading();
        }
    }
}
