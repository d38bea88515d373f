/*
 * Refreshes the topic floor at key 50 from a topic reply. It binds the floor only when the reply
 * succeeds, carries a topic floor, and that floor's topic list is non-empty. In that case the
 * header fields are copied first and then the list is replaced. Every other case hides the floor.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.TopicFloor;
import com.dangdang.buy2.magicproduct.request.TopicFloorRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopicCallback implements ApiRequest2.RequestCallback {
    TopicCallback(ProductDetailPresenter _presenter, TopicFloorRequest _response) {
        presenter = _presenter;
        response = _response;
    }
    final ProductDetailPresenter presenter;
    final TopicFloorRequest response;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18892, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (presenter.isViewInvalid()) {
            return;
        } else {
            // The floor is read before the check so the failure branch can hide it.
            TopicFloor topicFloor = (TopicFloor) presenter.presenter.getModel(50);
            boolean isSuccess = response.checkResponse();
            if (isSuccess) {
                if (topicFloor == null) {
                    presenter.getDetailView().hideFloor(topicFloor);
                    return;
                } else {
                   if (null != response.getTopicFloor()){
                       // Header fields are copied even when the list turns out empty and the floor
                       // is hidden, so they stay on the model.
                       topicFloor.iconUrl = response.getTopicFloor().iconUrl;
                       topicFloor.title = response.getTopicFloor().title;
                       topicFloor.subtitle = response.getTopicFloor().subtitle;
                       topicFloor.jumpUrl = response.getTopicFloor().jumpUrl;
                       if (null != response.getTopicFloor().topicList && !response.getTopicFloor().topicList.isEmpty()){
                           // Clearing and then calling addAll replaces the contents in place,
                           // keeping the floor's own list object rather than taking the reply's.
                           topicFloor.topicList.clear();
                           topicFloor.topicList.addAll(response.getTopicFloor().topicList);
                           presenter.getDetailView().bindFloor(topicFloor);
                       }else {
                           presenter.getDetailView().hideFloor(topicFloor);
                       }
                   }else {
                       presenter.getDetailView().hideFloor(topicFloor);
                   }
                }
            }else{
                // A failed reply hides the floor but leaves its old data in place.
                presenter.getDetailView().hideFloor(topicFloor);
            }

        }

    }
    public static ChangeQuickRedirect redirect;

}
