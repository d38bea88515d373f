/*
 * Applies a successful add-interest response: it posts an ActionInfo event, moves the chosen item
 * from the recommended list to the followed list and refreshes both adapters.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.discovery.biz.richdiscovery.click.ActionInfo;
import com.dangdang.discovery.biz.richdiscovery.model.ActionButton;
import com.dangdang.discovery.biz.richdiscovery.request.EditInterestsRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

//添加关注
public final class InterestAddCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RichInterestFragment fragment;

    final EditInterestsRequest response;
    final ActionButton item;

    InterestAddCallback(RichInterestFragment fragment, EditInterestsRequest response, ActionButton item) {
        this.fragment = fragment;
        this.response = response;
        this.item = item;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27676, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops when the activity is gone, so adapters of a dead screen are not touched.
        if (!fragment.isActivityAlive()) {
            return;
        }
        if (response.checkResponse()) {
            // ActionInfo(0) is also posted by the remove callback, so subscribers get the same
            // event for either edit.
            EventBus.getDefault().post(new ActionInfo(0));
            fragment.focusAdapter.h_().add(item);
            fragment.focusAdapter.notifyDataSetChanged();
            // remove(item) drops the entry by equality, so it needs the same ActionButton, or an
            // equal one, as the item added above.
            fragment.recommendAdapter.h_().remove(item);
            fragment.recommendAdapter.notifyDataSetChanged();
        }
    }
}
