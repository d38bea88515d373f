/*
 * Receives the result of the home floor request and hands it to the presenter's view: the item
 * list when the response checks out and has items, otherwise an error. It reads the presenter's
 * listener only when the response arrives, so a presenter released in the meantime drops the
 * result.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.buy2.agilemydang.floor.MyHomeRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AgileFloorCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileMainPresenter presenter;

    final MyHomeRequest request;

    AgileFloorCallback(AgileMainPresenter presenter, MyHomeRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter's release() nulls this listener, so a response that arrives after release
        // is ignored here.
        if (this.presenter.dataListener == null) {
            return;
        }
        if (!this.request.checkResponse() || ListUtils.isEmpty(this.request.getItems())) {
            this.presenter.dataListener.showError();
        } else {
            this.presenter.dataListener.showItems(this.request.getItems());
        }
    }
}
