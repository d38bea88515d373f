/*
 * Delivers a keyword-search reply to the presenter's context. The result goes through addTabEvent,
 * but only when the response is valid and the context implements IndexDataView. A missing context
 * drops the reply.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.modules.KeywordSearchRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ModuleCallback implements ApiRequest2.RequestCallback {

    final HomePresenter owner;


    final KeywordSearchRequest response;

    ModuleCallback(HomePresenter owner, KeywordSearchRequest response) {
        this.owner = owner;
        this.response = response;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (owner.context == null) {
            return;
        }
        // Only a context implementing IndexDataView receives the keyword floor. A failed response leaves
        // the existing keywords as they are.
        if (response.checkResponse() && (owner.context instanceof IndexDataView)) {
            ((IndexDataView) owner.context).addTabEvent(response.getSuspension());
        }
    }
}
