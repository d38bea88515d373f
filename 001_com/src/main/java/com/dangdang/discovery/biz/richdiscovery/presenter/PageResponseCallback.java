/*
 * Writes a detail page reply into the host view. Each part of the reply (floors, video, header
 * info, page params, hover product) is applied only when present, and the page info is told that
 * loading finished.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.DetailRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PageResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final DetailRequest request;
    final PageController owner;

    PageResponseCallback(PageController paramPageController, DetailRequest paramDetailRequest) {
        owner = paramPageController;
        request = paramDetailRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27856, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (owner.isHostGone()) {
            return;
        }
        // A failed check shows the load-failed state but does not return, so any parts the request
        // did parse are still applied below.
        if (!request.checkResponse()) {
            owner.host.getPageInfo().showLoadFailed();
        }
        if ((owner.host.getComponents() != null) && (request.getFloors() != null)) {
            // Sections are emptied only when that list exists and has entries. The floors are then
            // appended to the components list rather than replacing its contents.
            if ((owner.host.getSections() != null) && (owner.host.getSections().size() > 0)) {
                owner.host.getSections().clear();
            }
            owner.host.getComponents().addAll(request.getFloors());
        }
        if (request.getVideo() != null) {
            owner.host.setLinkInfo(request.getVideo());
        }
        if (request.getDetailInfo() != null) {
            owner.host.setHeader(request.getDetailInfo());
        }
        if (request.getPageInfo() != null) {
            owner.host.setParams(request.getPageInfo());
        }
        // Called on every path that passes the host check, including a failed response; the hover
        // product is shown afterwards.
        owner.host.getPageInfo().onLoadFinished();
        if (request.getHoverProduct() != null) {
            owner.host.getPageInfo().showHoverProduct(request.getHoverProduct());
        }
    }
}
