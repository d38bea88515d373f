/*
 * Applies finished request results to its RecoGridLayout on the thread whose Looper was current
 * when it was created. Message 100 comes from RecoPrimaryCallback and 101 from
 * RecoSecondaryCallback. Each case reads the matching request field on the owner, appends the new
 * items to owner.recos, advances pageIndex, records totalCount and hands the list to the adapter.
 * Both cases then hide moreView, whatever the outcome.
 */
package com.dangdang.buy2.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Handles the results of async requests
 */
public final class RecoResultHandler extends Handler {
    public static ChangeQuickRedirect quickRedirect;
    final RecoGridLayout owner;

    RecoResultHandler(RecoGridLayout recoGridLayout) {
        super();
        owner = recoGridLayout;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 21829, new Class[]{Message.class}, void.class).isSupported) {
            return;
        }
        switch (message.what) {
            default:
                break;
            case 100: // results of the primary request
                boolean showLoading = owner.showLoading;
                if (owner.firstPageRequest != null) {
                    // Error code 0 with no items while the grid is still empty switches to
                    // BestSellRequest for the same page; when items are already shown, an empty
                    // page still counts as success and advances pageIndex.
                    if (owner.firstPageRequest.getErrorCode() == 0) {
                        if (owner.firstPageRequest.getRecoList().size() == 0
                                && owner.recos.size() == 0) {
                            owner.firstPageEnabled = false;
                            owner.loadSecondPage(owner.pageIndex);
                        } else {
                            // Example: a first page of 20 items moves pageIndex from 1 to 2 and
                            // leaves 20 items; a next page of 20 makes 40 items and pageIndex 3.
                            owner.pageIndex++;
                            owner.totalCount = owner.firstPageRequest.getTotalNumber();
                            // The list returned by getRecoList for the first page is used as
                            // owner.recos directly, so later pages are appended into that same
                            // list object.
                            if (owner.recos.size() == 0) {
                                owner.recos = owner.firstPageRequest
                                        .getRecoList();
                            } else {
                                List<BaseProductInfo.Reco> recos = owner.firstPageRequest
                                        .getRecoList();
                                for (BaseProductInfo.Reco reco : recos) {
                                    owner.recos.add(reco);
                                }
                            }
                            owner.adapter.setRecos(owner.recos);
                        }
                    } else if (owner.firstPageRequest.getErrorCode() == 1) {
                        // Error code 1 falls back to BestSellRequest, the same as an empty first
                        // page; any other code shows the request's error message, and only when
                        // the context is a NormalActivity.
                        owner.firstPageEnabled = false;
                        owner.loadSecondPage(owner.pageIndex);
                    } else if (owner.context instanceof NormalActivity)
                        ToastManager.getInstance(owner.context).showText(
                                owner.firstPageRequest.getErrorMsg());
                }
                if (owner.moreView.getVisibility() == View.VISIBLE)
                    owner.moreView.setVisibility(View.GONE);
                break;
            case 101: // results of the secondary request
                showLoading = owner.showLoading;
                // checkResponseAndShowMsg gates the whole case; when it returns false, nothing is
                // appended and pageIndex stays as it is.
                if (owner.secondPageRequest != null
                        && owner.secondPageRequest.checkResponseAndShowMsg(owner.context)) {
                    // Unlike case 100, an empty BestSell page shows the retry text and does not
                    // advance pageIndex, whether or not items are already shown.
                    if (owner.secondPageRequest.getRecoList().size() == 0) {
                        if (owner.context instanceof NormalActivity)
                            ToastManager.getInstance(owner.context).showText(
                                    owner.context.getString(R.string.str_retry));
                    } else {
                        owner.pageIndex++;
                        owner.totalCount = owner.secondPageRequest
                                .getTotalNumber();
                        if (owner.recos.size() == 0) {
                            owner.recos = owner.secondPageRequest
                                    .getRecoList();
                        } else {
                            List<BaseProductInfo.Reco> recos = owner.secondPageRequest
                                    .getRecoList();
                            for (BaseProductInfo.Reco reco : recos) {
                                owner.recos.add(reco);
                            }
                        }
                        owner.adapter.setRecos(owner.recos);
                    }
                }
                if (owner.moreView.getVisibility() == View.VISIBLE)
                    owner.moreView.setVisibility(View.GONE);
                break;
        }
        // The base Handler method is called for every message, including codes other than 100 and
        // 101.
        super.handleMessage(message);
    }
}
