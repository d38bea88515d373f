/*
 * Applies a successful remove-interest response: posts an ActionInfo event, removes the entry at
 * the stored position from the followed list with item-level notifications, and passes the item to
 * the recommend adapter.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.discovery.biz.richdiscovery.click.ActionInfo;
import com.dangdang.discovery.biz.richdiscovery.model.ActionButton;
import com.dangdang.discovery.biz.richdiscovery.request.EditInterestsRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

//取消关注
public final class InterestRemoveCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RichInterestFragment fragment;

    final EditInterestsRequest response;
    final int position;
    final ActionButton item;

    InterestRemoveCallback(RichInterestFragment fragment, EditInterestsRequest response, int position, ActionButton item) {
        this.fragment = fragment;
        this.response = response;
        this.position = position;
        this.item = item;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27679, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skips everything once the activity is no longer alive.
        if (!fragment.isActivityAlive()) {
            return;
        }
        if (response.checkResponse()) {
            EventBus.getDefault().post(new ActionInfo(0));
            // The position was captured when the request was made, so the followed list must not
            // have shifted since then.
            fragment.focusAdapter.h_().remove(position);
            fragment.focusAdapter.notifyItemRemoved(position);
            // Rebinds rows from the removed position to the end so each shows its new index; e.g.
            // removing 2 from 6 items leaves 5, so rows 2 to 4 (count 3) are rebound.
            fragment.focusAdapter.notifyItemRangeChanged(position, fragment.focusAdapter.h_().size() - position);
            fragment.recommendAdapter.a(item);
        }
    }
}
