/*
 * Reads a floor-module reply and, when it holds at least one item, passes that first item's id,
 * title and the module's track key to the presenter's loadSuspensionInfo. A module that is null or
 * has no items shows the content view instead. A failed response, or a missing presenter context,
 * does nothing.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.component.IdTitle;
import com.dangdang.buy2.index.modules.LiveSuspensionRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloorModuleCallback implements ApiRequest2.RequestCallback {

    final HomePresenter owner;


    final LiveSuspensionRequest response;

    FloorModuleCallback(HomePresenter owner, LiveSuspensionRequest response) {
        this.owner = owner;
        this.response = response;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null context means the presenter is no longer attached, so the reply is ignored.
        if (owner.context == null) {
            return;
        }
        if (response.checkResponse()) {
            FloorModule suspension = response.getSuspension();
            if (suspension != null && !ListUtils.isEmpty(suspension.items)) {
                // Only the first item is used; any others in the list are ignored.
                FloorItem item = suspension.items.get(0);
                // If the first item is not an IdTitle, neither loadSuspensionInfo nor showContent
                // runs, so the view is left as it was.
                if (item instanceof IdTitle) {
                    owner.loadSuspensionInfo(((IdTitle) item).id, item.title, suspension.getTrackKey());
                }
            } else if (owner.view != null) {
                owner.view.showContent();
            }
        }
    }
}
