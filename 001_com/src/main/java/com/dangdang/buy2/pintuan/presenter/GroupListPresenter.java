/*
 * Loads a product page over the network and passes results to the view object given through
 * setPresenter. setLabelWithFlag builds a FieldByIdRequest for a URL that asks for either the
 * first page or the page after the one held in pageData. It runs the request with a
 * ResponseCallback, which writes back into the package-private pageData and view. setPresenter
 * must be called before any response arrives, because the callback uses view mostly without null
 * checks.
 */
package com.dangdang.buy2.pintuan.presenter;

import android.content.Context;

import com.dangdang.buy2.pintuan.a.ThemeColors;
import com.dangdang.buy2.pintuan.model.ProductPageResponse;
import com.dangdang.buy2.pintuan.model.TabsResponse;
import com.dangdang.buy2.pintuan.request.FieldByIdRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupListPresenter implements ThemeColors.StyledView<ProductPageResponse> {
    public static ChangeQuickRedirect quickRedirect;
    private Context context;
    ThemeColors.StyledPresenter<ProductPageResponse> view;
    ProductPageResponse pageData;
    private String url;

    public GroupListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public final void setPresenter(ThemeColors.StyledPresenter<ProductPageResponse> view) {
        this.view = view;
    }

    @Override
    public final void setColor(int defaultBackgroundColor) {
    }

    @Override
    public final void setCallback(TabsResponse.TabEntry entry) {
    }

    @Override
    public final void setLabel(String htmlCode, String labelString) {
        if (PatchProxy.proxy(new Object[]{htmlCode, labelString}, this, quickRedirect, false, 17648, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null htmlCode is ignored and the view is left unchanged.
        if (htmlCode == null) {
            return;
        }
        view.setNameAndValue(htmlCode, labelString);
    }

    @Override
    public final void setLabelWithFlag(String url, String jsonBody, boolean needAppend) {
        if (PatchProxy.proxy(new Object[]{url, jsonBody, Byte.valueOf(needAppend ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 17649, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.url = url;
        FieldByIdRequest request = new FieldByIdRequest(context);
        request.setShowLoading(false);
        // Example: with needAppend true and a held page of "2", the request asks for page "3".
        // When needAppend is false, or no page info is held, the page argument is empty. The held
        // page must be a decimal integer string, or parseInt throws.
        if (needAppend && this.pageData != null && this.pageData.getPageInfo() != null && this.pageData.getPageInfo().getPage() != null) {
            request.setParams(this.url, (Integer.parseInt(this.pageData.getPageInfo().getPage()) + 1) + "");//追加下一页
        } else {
            request.setParams(this.url, "");
        }
        request.asyncJsonRequest(new ResponseCallback(this, request, needAppend));
    }

}
