/*
 * Handles the reply to the first floor-list request, which PayFloorPresenter.setExtraParams sends.
 * On a valid reply it stores the order detail in the presenter. It then builds the floor list from
 * one header item plus one item for each layer whose type is allowed, and shows that list. After
 * that it fires the five follow-up loads, whose callbacks fill those items by type. On an invalid
 * reply it only turns the view's refresh indicator on.
 */
package com.dangdang.buy2.paycenter.contract.impl;

import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.paycenter.request.WxResultRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloorListCallback implements ApiRequest.RequestCallback2 {
    final PayFloorPresenter presenter;
    /**
     * The request that was sent; it also carries the parsed reply that callBack reads.
     */
    final WxResultRequest response;

    FloorListCallback(PayFloorPresenter presenter, WxResultRequest response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 17310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse()) {
            presenter.listener.setRefreshing(false);

            presenter.floorData = response.result;

            PayCenterData2 header = new PayCenterData2();
            // Layer items are parsed from the result's own remark style before the result is
            // attached to any item.
            response.result.parseLayerItems(response.result.getPackageAndArriveRemarkStyle());
            header.setData(response.result);
            header.setType(0);
            // Items are appended to the presenter's list as it stands; nothing here clears it
            // first.
            presenter.floorItems.add(header);
            if (!ListUtils.isEmpty(response.result.getLayers())) {
                for (int i = 0; i < response.result.getLayers().size(); i++) {
                    PayCenterData2 temp = new PayCenterData2();
                    int layerType = response.result.getLayers().get(i).getLayerType();
                    // Layers whose type is not in allowedLayerTypes are dropped. The others become
                    // placeholders whose data the follow-up callbacks set by type, except type 8,
                    // which gets the whole result now.
                    if (PayCenterData2.allowedLayerTypes.contains(layerType)) {
                        temp.setType(layerType);
                        if (8 == layerType) {
                            temp.setData(response.result);
                        }
                        presenter.floorItems.add(temp);
                    }
                }
            }
            // The list is shown before the follow-up requests go out; their callbacks set data on
            // these same items and then call the view's showLoading.
            presenter.listener.showPayItems(presenter.floorItems);
            presenter.loadServiceFloor(presenter.requestParams);
            presenter.submitSelections(presenter.requestParams);
            presenter.loadDeliveryFloor(presenter.requestParams);
            presenter.loadOrderInfo(presenter.requestParams);
            presenter.loadRecommendFloor(presenter.requestParams);

        } else if (presenter.listener != null) {
            presenter.listener.setRefreshing(true);
        }
    }

    public static ChangeQuickRedirect redirectTarget;
}
