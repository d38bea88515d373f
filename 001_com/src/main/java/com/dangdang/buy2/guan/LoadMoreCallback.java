/*
 * Handles the reply to GuanPresenter.onGuanEvent, adding results to a floor and showing them only
 * if the panel has not moved since the event was raised. It clears the loading flag, may add a
 * footer row linking to the floor's page, and stores the results when the floor had none. It then
 * shows the parent floor's list and restores either focus or scroll position. Unlike the other
 * callbacks, it never calls view.clear.
 */
package com.dangdang.buy2.guan;

import android.text.TextUtils;

import com.dangdang.buy2.model.GuanEvent;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.AuctionActivityRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LoadMoreCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GuanPresenter presenter;

    final GuanInfo info;

    final AuctionActivityRequest request;

    final GuanEvent event;

    LoadMoreCallback(GuanPresenter presenter, GuanInfo info, AuctionActivityRequest request, GuanEvent event) {
        this.presenter = presenter;
        this.info = info;
        this.request = request;
        this.event = event;
    }

    @Override

    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11551, new Class[0], Void.TYPE).isSupported)
            return;

        if (presenter.view == null)
            return;

        // Reset before the response check, so it is cleared on failure too, but not when the view
        // is null.
        info.isLoading=false;

        if (request.checkResponse()) {

            List<GuanInfo> results = request.getResults();

            if (results != null && !results.isEmpty()) {

                // Append a footer item carrying the floor's link
                if (!TextUtils.isEmpty(info.linkUrl) && !"-1".equals(info.linkUrl)) {
                    GuanInfo entry = new GuanInfo();
                    entry.componentId = info.componentId;
                    entry.floorIdentification = info.floorIdentification;
                    entry.linkUrl = info.linkUrl;
                    entry.parentInfo = info.parentInfo;
                    entry.itemViewType = "dd_item_guan_footer";
                    results.add(entry);
                }

                // Existing items win. If info already had items, these results and their footer
                // are discarded and the old list is shown.
                if (info.items == null || info.items.isEmpty()) {
                    info.items = results;
                }

               //  Only apply the result if the panel is still at the event's position

                if (info.parentInfo != null) {

                    // info.items is already set at this point, so only the display is skipped. For
                    // example, an event position of 2 against a parent now at 3 leaves the items
                    // stored but shows nothing.
                    if (event.currentPosition == info.parentInfo.currentPosition) {
                        presenter.view.showGuanList(info.parentInfo, info.items);

                        if (event.isTop) {
                            presenter.view.onGuanFocus(info.parentInfo);
                        } else {
                            presenter.view.onScrollChanged(event.position, event.offset);
                        }
                    }
                }
            }
        }

    }
}
